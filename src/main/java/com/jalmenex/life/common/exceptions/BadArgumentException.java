package com.jalmenex.life.common.exceptions;

/**
 * Thrown when an argument is not correctly formed.
 */
public class BadArgumentException extends RuntimeException {

    public BadArgumentException(String message) {
        super(message);
    }
}
