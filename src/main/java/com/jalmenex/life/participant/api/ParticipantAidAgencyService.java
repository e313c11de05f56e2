/*
 * Remote EJB contract for participant aid agency records, keyed by byte-array cgm secrets or by
 * String ids. It supports create and store, paged listing, single lookups, deletion, and listing
 * identified institutions.
 */
package com.jalmenex.life.participant.api;

import com.jalmenex.life.common.dto.ListPage;
import com.jalmenex.life.common.dto.NonXA;
import com.jalmenex.life.participant.dto.ParticipantAidAgency;

import java.util.Collection;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.ejb.Remote;

@NonXA
@Remote
public interface ParticipantAidAgencyService {

    ParticipantAidAgency createParticipantAidAgency(ParticipantAidAgency participantAidAgency);

    /**
     * listPage may be null; the returned list is declared non-null.
     */
    @Nonnull
    List<ParticipantAidAgency> getParticipantAidAgencies(@Nonnull List<byte[]> cgmSecrets, @Nullable ListPage listPage);

    /**
     * Differs from findParticipantAidAgency in declared nullability: only find's result is marked
     * nullable.
     */
    ParticipantAidAgency getParticipantAidAgency(@Nonnull byte[] cgmSecret);

    @Nullable
    ParticipantAidAgency findParticipantAidAgency(@Nonnull byte[] cgmSecret);

    @Nonnull
    List<String> getIdentifiedInstitutions();

    /**
     * Deletion is by String id and reports its outcome as a boolean.
     */
    boolean deleteParticipantAidAgency(@Nonnull String id);

    @Nonnull
    ParticipantAidAgency storeParticipantAidAgency(@Nonnull ParticipantAidAgency participantAidAgency);

    ParticipantAidAgency getPatientParticipantAidAgency(@Nonnull String recipientUid, @Nullable byte[] key);

    Collection<ParticipantAidAgency> getParticipantAidAgenciesByIds(@Nonnull Collection<String> ids, @Nullable byte[] secrets);
}
