package com.jalmenex.life.participant.api;

import com.jalmenex.life.common.dto.AccessRestriction;
import com.jalmenex.life.participant.dto.NotificationContactInfo;
import com.jalmenex.life.shared.cdm.Person;

import java.util.Collection;

import javax.annotation.Nonnull;
import javax.ejb.Remote;

/**
 * Most methods act on the current user. getNotificationContactInfosForParticipant takes an
 * explicit cgmUid and institutionUid and carries rest = false. getNotificationContactInfos takes
 * only the cgmUid. getContractData and getIdentifiedInstitutions are declared non-null.
 */
@Remote
public interface ProfileService {

    /**
     * Checks whether there is a contract with the given institution or not.
     *
     * @param institutionUid the institution to be checked
     * @return true for contract, false no contract
     */
    boolean hasContract( @Nonnull String institutionUid );

    /**
     * Gets all contract related contact data for the current user.
     *
     * @return the contact data
     */
    @Nonnull
    Person getContractData();

    /**
     * Sets the given {@link NotificationContactInfo}s for the current user.
     *
     * @param notificationContactInfos the new {@link NotificationContactInfo}s to use for notification
     * @return the updated {@link NotificationContactInfo}s
     */
    Collection<NotificationContactInfo> setNotificationContactInfo( @Nonnull Collection<NotificationContactInfo> notificationContactInfos );

    /**
     * Returns all {@link NotificationContactInfo}s available for the given participant.
     *
     * @param cgmUid is the uid of the logged in participant
     */
    @Nonnull
    Collection<NotificationContactInfo> getNotificationContactInfos( @Nonnull String cgmUid );

    /**
     * Returns all institutions the current user is identified at.
     *
     * @return all institutions the user is identified at.
     */
    @Nonnull
    Collection<String> getIdentifiedInstitutions();

    /**
     * Returns all {@link NotificationContactInfo}s available for the given participant in the given
     * institution.
     *
     * @param cgmUid is the uid of the participant
     * @param institutionUid the participant is registered and identified at
     */
    @Nonnull
    @AccessRestriction( rest = false )
    Collection<NotificationContactInfo> getNotificationContactInfosForParticipant( @Nonnull String cgmUid, @Nonnull String institutionUid );
}
