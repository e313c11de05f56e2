package com.jalmenex.life.shared.cdm;

import java.io.Serializable;

/**
 * An organization taking part in the network.
 */
public class GenericOrganization implements Serializable {
}
