package com.jalmenex.life.participant.api;

import com.jalmenex.life.participant.dto.BlacklistedParticipant;

import java.util.Collection;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.ejb.Remote;

/**
 * Service managing the blacklist for patients.
 */
@Remote
public interface BlacklistParticipantService {

    /**
     * Adds the given participants to the blacklist.
     *
     * @param blacklistedParticipants all participants that shall be added to the blacklist as {@link BlacklistedParticipant}s
     */
    public void addToBlacklist(@Nonnull Collection<BlacklistedParticipant> blacklistedParticipants);

    /**
     * Checks whether the current participant is blacklisted or not.
     * @param institutionUid
     * @return true if the current participant is blacklisted
     */
    public boolean isCurrentUserBlacklisted(@Nonnull String institutionUid, @Nullable String reason);

    /**
     * Finds all blacklisted participants specified by a collection of CgmUids.
     *
     * <i>
     * If cgmUids is null or empty, all blacklisted participants are returned.
     * </i>
     *
     * @param cgmUids all Uids of interest
     * @param userType the user type which is currently logged in
     * @return Collection<BlacklistedParticipant>; empty, if no blacklisted participants were found for the given Uids
     */
    public Collection<BlacklistedParticipant> findBlacklistedParticipants(@Nullable Collection<String> cgmUids, @Nullable String userType);

    /**
     * Removes the given patient from the blacklist.
     *
     * @param cgmUid the uid of the patient that should be removed from the blacklist
     * @param userType the user type which is currently logged in
     */
    public void removeFromBlacklist(@Nonnull String cgmUid, @Nullable String userType);
}
