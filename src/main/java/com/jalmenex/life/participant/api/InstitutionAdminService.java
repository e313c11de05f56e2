package com.jalmenex.life.participant.api;

import com.jalmenex.life.common.api.CommonInstitutionAdminService;
import com.jalmenex.life.common.dto.AccessRestriction;
import com.jalmenex.life.common.dto.NonXA;
import com.jalmenex.life.participant.dto.DownTimeInfo;
import com.jalmenex.life.participant.dto.DownTimeSettings;
import com.jalmenex.life.participant.dto.InstitutionConfig;
import com.jalmenex.life.participant.dto.PatientInstitutionData;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.ejb.Remote;

@Remote
public interface InstitutionAdminService extends CommonInstitutionAdminService {

    /**
     * Declared non-null, unlike findInstitutionConfig below, which may return null for the same
     * uid.
     */
    @Nonnull
    InstitutionConfig getInstitutionConfig(@Nonnull String institutionUid);
    
    @Nullable  
    InstitutionConfig findInstitutionConfig(@Nonnull String institutionUid);
    
    @Nullable
    InstitutionConfig findInstitutionConfigByVanityUrl(@Nonnull String url);
    
    /**
     * Same signature as updateInstitutionConfigImpl, which differs only in carrying rest = false
     * in its access restriction.
     */
    InstitutionConfig updateInstitutionConfig(@Nonnull String institutionUid, @Nonnull InstitutionConfig config);
    
    @AccessRestriction( rest = false )
    InstitutionConfig updateInstitutionConfigImpl(@Nonnull String institutionUid, @Nonnull InstitutionConfig config);

    @NonXA
    @Nonnull
    DownTimeSettings getDownTimeSettings(@Nonnull String institutionUid);

    /**
     * May return null, so callers must not assume a value is present.
     */
    @NonXA
    @Nullable
    String checkDownTime(@Nonnull String institutionUid);

    @NonXA
    @Nonnull
    DownTimeInfo getDownTimeInfo(@Nonnull String institutionUid);

    @NonXA
    @Nonnull
    Map<String, DownTimeInfo> getDownTimeInfos(@Nonnull List<String> institutionUids);

    @NonXA
    @AccessRestriction( rest = false )
    boolean checkInstitutionPassword(@Nonnull String institutionUid, byte[] password);

    @AccessRestriction( rest = false )
    void updateInstitutionPassword(@Nonnull String institutionUid, byte[] password);
    
    /**
     * institutionUids may be null. The patient uid is required, and the result is declared
     * non-null.
     */
    @NonXA
    @Nonnull
    Collection<String> getIdentifiedInstitutionUids( @Nonnull final String patientCgmUid, @Nullable final Collection<String> institutionUids );

    /*
     * find patient in current related persons and in relations with current customer
     * */
    @NonXA
    @Nonnull
    Collection<PatientInstitutionData> findByPatientCgmUid(@Nonnull String patientCgmUid);

    /**
     * The argument order matters: identified uids come first, then the previously not identified
     * ones.
     */
    @AccessRestriction( rest = false )
    void copyPatientIdentifications( final Collection<String> identifiedPatientCgmUids, final Collection<String> previouslyNotIdentifiedPatientCgmUids );

    @NonXA
    @Nonnull
    Collection<String> getInstitutionsByFeature( @Nonnull String featureKey );

    @NonXA
    @Nonnull
    Collection<DownTimeSettings> getDowntimeNotificationInstitutions();

    void storePseudonym(@Nonnull final String cgmUid, @Nonnull final String institutionUid, @Nonnull final byte[] pseudonym);

    /**
     * Looks up by cgmUid only, without the institutionUid that storePseudonym requires when
     * storing.
     */
    byte[] findPatientPseudonym( @Nonnull final String cgmUid );

    boolean vanityUrlExists( @Nonnull final String name );

    boolean isVanityUrlValid( @Nonnull final String name );

    @Nonnull
    DownTimeSettings updateDowntimeSettings(DownTimeSettings downTimeSettings);

    @AccessRestriction( rest = false )
    public void createInstitutionConfig(@Nonnull String institutionUid, @Nullable Map<String, String> properties);

    public void createConfigForCurrentInstitution(@Nullable Map<String, String> properties);

    @AccessRestriction( rest = false )
    public void copyInstitutionConfig(final String lpn, final String originInstitutionUid, final boolean copyPatientSettings);

    public boolean isPatientIdentified(@Nonnull String cgmUid);

    /**
     * identified is a nullable Boolean, so null is an accepted third value besides true and false.
     */
    public void setPatientIdentified(@Nonnull final String mappingId, @Nullable final Boolean identified);

    public Collection<String> findIdentifiedByPatientInstitution(@Nonnull Collection<String> cgmUids, @Nonnull String institutionUid);


    /**
     * Finds all currently stored {@link PatientInstitutionData} for the current user in the given identification status.
     *
     * @param identified true to return identified; false to return unidentified cases related to the current user
     * @return all patients
     */
    Collection<PatientInstitutionData> findByCurrentInstitutionCgmUidIdentified( boolean identified );

    /**
     * Returns a suggestion for the vanity URL name of the current user.
     *
     * @param firstName the first name of the user; if null, the name of the logged in user is taken
     * @param lastName the last name of the user; if null, the name of the logged in user is taken
     */
    @Nullable
    public Collection<String> suggestVanityUrlNames(@Nullable String firstName, @Nullable String lastName);

    /**
     *
     * @return all stored {@link InstitutionConfig}s
     */
    @AccessRestriction( rest = false )
    public Collection<InstitutionConfig> getInstitutionConfigs();

    /**
     *
     * @return the {@link InstitutionConfig}s of the given institutions
     */
    @AccessRestriction( rest = false )
    public Collection<InstitutionConfig> findInstitutionsConfigs(@Nonnull Collection<String> institutionUids);

    @AccessRestriction( rest = false )
    public Collection<String> getInstitutionIdsWithSetProperty(@Nonnull String propertyKey);

    /**
     * May return null, so callers need a fallback when the property has no value.
     */
    @Nullable
    @AccessRestriction( rest = false )
    public String findValueForInstitutionConfigProperty(@Nonnull String institutionUid, @Nonnull String propertyKey);

}
