package com.jalmenex.life.participant.api;

import com.jalmenex.life.common.dto.NonXA;
import com.jalmenex.life.participant.dto.MatchingRequestEncrypted;
import com.jalmenex.life.participant.dto.MatchingRequestFilter;
import com.jalmenex.life.participant.dto.MatchingRequestState;

import java.util.Collection;
import java.util.List;

import javax.annotation.Nonnull;
import javax.ejb.Remote;

/**
 * A service to manage {@link MatchingRequestEncrypted}s.
 */
@Remote
public interface MatchingRequestService {

    /**
     * Creates the given {@link MatchingRequestEncrypted} and returns the resulting object.
     *
     * @param requestToCreate the request to create
     * @return the created request
     */
    @Nonnull
    MatchingRequestEncrypted createMatchingRequest( MatchingRequestEncrypted requestToCreate );

    /**
     * Finds and returns all matching requests that match the given filter.
     *
     * @param filter specifies which matching requests to return
     * @return the matching requests
     */
    @NonXA
    @Nonnull
    Collection<MatchingRequestEncrypted> findMatchingRequestsByFilter( final MatchingRequestFilter filter );

    /**
     * Marks the matching requests related to the given ids and institution with the given state
     *
     * @param state the state to set
     * @param ids is a list of matching request ids to fetch
     */
    void updateMatchingRequests( final MatchingRequestState state, final Collection<String> ids );

    /**
     *
     * @return the number of pending matching requests
     */
    @NonXA
    int countPendingMatchingRequests( boolean includeExpired );

    /**
     * Deletes all matching requests related to the given ids and institution
     *
     * @param ids are the ids of the MatchingRequests to delete
     */
    void deleteMatchingRequests( final List<String> ids );
}
