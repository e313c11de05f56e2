/*
 * Remote EJB contract for administering participant identification. It covers institution liveness
 * checks and authority metadata, single and bulk case status checks, and finishing external
 * identification. It also cleans up app nonces and maintains per-patient ident options filtered by
 * type and country.
 */
package com.jalmenex.life.participant.api;

import com.jalmenex.life.participant.dto.IdentAuthorityMetaData;
import com.jalmenex.life.participant.dto.IdentOption;
import com.jalmenex.life.participant.dto.IdentificationStatusSummary;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.ejb.Remote;

import org.joda.time.DateTime;

@Remote
public interface IdentificationAdminService {

    boolean isAlive(@Nonnull String intstitutionUid);

    @Nonnull
    Collection<IdentAuthorityMetaData> requestMetaData(@Nonnull Collection<String> authorityIds);

    /**
     * The single-case result is nullable, unlike checkCases, whose map is declared non-null.
     */
    @Nullable
    public IdentificationStatusSummary checkCase(@Nonnull String caseUid, @Nonnull String institutionUid);

    /**
     * Returns summaries grouped per String key; relatedPersons may be null, while the
     * notIdentifiedFrom and notIdentifiedTo bounds are required.
     */
    @Nonnull
    Map<String, Collection<IdentificationStatusSummary>> checkCases(@Nonnull Collection<String> cgmUids, @Nullable Collection<String> relatedPersons, @Nonnull DateTime notIdentifiedFrom, @Nonnull DateTime notIdentifiedTo);

    @Nonnull
    public String finishExternalIdentification(@Nonnull String institutionUid, @Nonnull String caseUid);

    /**
     * Returns a boxed Integer declared nullable, so callers must check for null before unboxing.
     */
    @Nullable
    public Integer cleanUpAppNonces();

    /**
     * Returns the collection of institutionUid that act as identification options
     */
    @Nullable
    public Collection<IdentOption> checkIdentOptions(@Nonnull String cgmUid, @Nonnull String allowedCountry, @Nonnull String allowedType);

    public void addOrUpdateIdentOption(@Nonnull String patientUid, @Nonnull String allowedType, @Nonnull String allowedCountry, @Nonnull List<IdentOption> identOptions);

    public void removeOption(@Nonnull String cgmUid, @Nonnull String option, @Nonnull String allowedType);

    public void importIdentOptions(@Nonnull String institutionUid);


}
