package com.jalmenex.life.participant.dto;

import java.io.Serializable;

/**
 * An ident hash in hex, tagged with the PadLine version that computed it.
 */
public class IdentHash implements Serializable {

    private final String hash;

    private final PadLine padLine;

    public IdentHash(String hash, PadLine padLine) {
        this.hash = hash;
        this.padLine = padLine;
    }

    public String getHash() {
        return hash;
    }

    public PadLine getPadLine() {
        return padLine;
    }
}
