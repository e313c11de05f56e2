package com.jalmenex.life.common.exceptions;

/**
 * Thrown when the program is in a state it can't work in.
 */
public class BadStateException extends RuntimeException {

    public BadStateException(String message) {
        super(message);
    }
}
