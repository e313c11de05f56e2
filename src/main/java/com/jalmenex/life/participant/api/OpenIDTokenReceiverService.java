package com.jalmenex.life.participant.api;

import com.jalmenex.life.common.dto.AccessRestriction;

import javax.annotation.Nonnull;
import javax.ejb.Remote;

/**
 * Allows to query the OpenID token.
 */
@Remote
@AccessRestriction( rest = false )
public interface OpenIDTokenReceiverService {

    /**
     * Verifies the given token and returns the data related to it.
     *
     * @param token the token to be verified
     * @param customerToken is the customer configuration
     * @param checkForPatient restrict token check to patient tokens
     * @return a representation of the verified token
     */
    public String verifyToken( @Nonnull final String token, @Nonnull final String customerToken, final boolean checkForPatient );

}
