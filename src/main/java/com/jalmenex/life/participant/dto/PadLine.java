package com.jalmenex.life.participant.dto;

/**
 * The version of the ident hash format.
 */
public enum PadLine {
    v13,
    v15
}
