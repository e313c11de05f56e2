package com.jalmenex.life.participant.dto;

import java.io.Serializable;

/**
 * Transfer type of the remote participant services; serializable, since a remote call serializes it.
 */
public class IdentAuthorityMetaData implements Serializable {
}
