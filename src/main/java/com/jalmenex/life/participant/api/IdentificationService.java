package com.jalmenex.life.participant.api;

import com.jalmenex.life.common.dto.AccessRestriction;
import com.jalmenex.life.participant.dto.CgmUidHashMap;
import com.jalmenex.life.participant.dto.CgmUidHashTypeMap;
import com.jalmenex.life.participant.dto.ExternalIdentification;
import com.jalmenex.life.participant.dto.IdentHash;
import com.jalmenex.life.participant.dto.IdentHashType;
import com.jalmenex.life.participant.dto.IdentOption;
import com.jalmenex.life.participant.dto.IdentificationStartedResult;
import com.jalmenex.life.participant.dto.IdentificationType;
import com.jalmenex.life.participant.dto.PadLine;
import com.jalmenex.life.participant.dto.PrioIdentOption;
import com.jalmenex.life.participant.dto.ServicePin;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.ejb.Remote;

import org.joda.time.DateTime;

/**
 * Service to manage the identification of participants according to local legislation
 */
@Remote
public interface IdentificationService {

    /**
     * Start the identification process.
     * <p/>
     * This method is supposed to start the identification process of the patient. The {@code institutionCustodyUid} is supposed to provide the reference to
     * the institution responsible for the identification.
     *
     * @param cgmUid the {@code cgmUid} of the patient to start the identification process
     * @param institutionCustodyUid the identification of the insititution serving as entity for custody and responsible for the identification process
     * @param type the identification type according to the identification type;
     * @return a {@link IdentificationStartedResult} which provides a status on whether the identification could be started or not
     */
    @Nonnull
    IdentificationStartedResult startIdentification( @Nonnull String cgmUid, @Nonnull String institutionCustodyUid, @Nullable String reasonForIdentification, @Nullable IdentificationType type );

    /**
     * Get the patient identification data.
     *
     * @param cgmUid the {@code cgmUid} of the patient whose identification data shall be fetched
     * @param institutionCustodyUid the identification of the insititution serving as entity for custody and responsible for the identification process
     * @param barcode optional barcode to verify whether the requesting instution owns the case.
     * @return a {@code ExternalIdentification} providing the requested data
     */
    @Nonnull
    ExternalIdentification getIdentificationData( @Nullable String cgmUid, @Nullable String institutionCustodyUid, @Nullable String barcode );

    /**
     * Set patient identification status to pending by someone else
     * <p/>
     * Set the status of the patient identification to pending if it has not reached its final outcome.
     *
     * @param cgmUid the {@code cgmUid} of the patient whose identification status shall be stored
     */
    void setIdentificationToPending(@Nonnull String cgmUid);

    /**
     * Trigger the service to import the patients' identification status
     */
    void importIdentificationData();

    /**
     * @param foreignPosNumber uid of document
     * @return URL to specific document
     */
    @Nonnull
    String getIdentificationDocumentUrl( String foreignPosNumber );

    /**
     * Get cgmUid related to identHash
     *
     * @return map of hashes and the associated cgmUids
     */
    @AccessRestriction( rest = false )
    @Nonnull
    Map<String, String> getIdentHashCgmUidMap( @Nonnull Set<String> hashes);

    /**
     * Get cgmUidHash mapping related to identHash for specific version
     * @param hashes
     * @param padLine
     * @return map of hashes and the associated cgmUids
     */
    @AccessRestriction( rest = false )
    @Nonnull
    Map<String, String> getIdentHashCgmUidMapByVersion( @Nonnull Set<String> hashes, PadLine padLine);
    /**
     * Get CgmUidHashMaps for a list of identHashes
     * @param idents a list of all IdentHashes
     * @return list of CgmUidHashMaps which match at least one from identHashes
     */
    @Nonnull
    List<CgmUidHashMap> getCgmUidHashMapsByHashList(@Nonnull final Collection<String> idents);


    /**
     * Store given member hash which corresponds to a service pin
     *
     * @param serviceSurveyCgmUid the cgmUid related to this identification
     * @param serviceSurveyHash the identHash that corresponds to the service pin
     *
     * @deprecated
     */
    @Deprecated
    @AccessRestriction( rest = false )
    public void createIdentHash( @Nonnull String serviceSurveyCgmUid, @Nonnull String serviceSurveyHash, @Nonnull IdentHashType type );

    /**
     * Store given member hash which corresponds to a service pin
     *
     * @param serviceSurveyCgmUid the cgmUid related to this identification
     * @param serviceSurveyHash the identHash that corresponds to the service pin
     */
    @AccessRestriction( rest = false )
    public void createOrUpdateIdentHash( @Nonnull String serviceSurveyCgmUid, @Nonnull IdentHash serviceSurveyHash, @Nonnull IdentHashType type );

    /**
     * Trigger import of IdentHashes
     */
    public void startImportIdentHashes();

    /**
     * Check whether current user is Identified
     * @return true if identified, false otherwise
     */
    public boolean isIdentifiedParticipant();

    /**
     * Declared non-null, so callers get a cgmUid back for every hash they pass. Like the other
     * hash lookups here, it carries rest = false in its access restriction.
     */
    @AccessRestriction( rest = false )
    @Nonnull
    public String getCgmUidForHash( @Nonnull String identHash);

    /**
     * Checks one cgmUid against one identHash without returning the mapped uid. Both arguments are
     * required, and the method also carries rest = false.
     */
    @AccessRestriction( rest = false )
    public boolean isCgmUidMatchingHash( @Nonnull String cgmUid, @Nonnull String identHash);

    /**
     * Both bounds may be null. The map pairs each key with a Long count and is declared non-null.
     */
    @Nonnull
    public Map<String, Long> getIdentHashMatchesPerInstitution(@Nullable DateTime from, @Nullable DateTime to);


    /**
     * Mind the argument order: caseUid first, then externalCgmUid. IdentificationAdminService has
     * a method with the same name that takes institutionUid and caseUid and returns a String, so
     * the two cannot be swapped for each other.
     */
    @AccessRestriction( rest = false )
    void finishExternalIdentification( @Nonnull String caseUid, @Nonnull String externalCgmUid );

    /**
     * Takes the same ExternalIdentification type that getIdentificationData returns.
     */
    void identifyPatient(@Nonnull ExternalIdentification exIdentification);


    /**
     * Returns the collection of institutionUid that act as identification options
     */
    @Nullable
    public Collection<IdentOption> getIdentOptions();

    /**
     * Returns a list of IdentoOptions prioritized for Hcps and Participants (according to ContractData)
     *
     * @return list of identOptions
     */
    @Nullable
    public Collection<PrioIdentOption> getPrioritizedIdentOptions();

    /**
     * @return a Service Pin
     *
     * Provides a service to get a Service Pin that can be used as an id of a participant.
     */
    @Nonnull
    public ServicePin createServicePin();

    /**
     * @param cgmUid optional, if call retrieves Service Pins related to the current user
     *
     * @return the Service Pin corresponding to the current cgmUid in secure user context,
     * or the Service Pin related to the given uid, in reduced (but secured) user context
     */
    @Nullable
    public ServicePin getServicePin(@Nullable String cgmUid);

    /**
     * Find all cases from the DB without cgmUidHash, to be later migratated
     *
     * @param limit number of returned cases
     * @param cgmUids ids to search in and limit on
     * @param institutionUid
     * @return the identCasedToMigrate
     */
    @AccessRestriction( rest = false )
    @Nonnull
    public Collection<CgmUidHashTypeMap> findAllCasesToMigrate(Integer limit, List<String> cgmUids, String institutionUid);

}
