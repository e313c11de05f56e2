package com.jalmenex.life.participant.api;

/**
 * Enumeration for possible identification results.
 */
public enum IdentificationResult {

    IDENTIFIED,

    ACTIVATION_TRIES_EXCEEDED,

    /**
     * Catch-all outcome, kept separate from exhausted activation tries.
     */
    SOMETHING_WENT_WRONG

}
