package com.jalmenex.life.common.dto;

import java.io.Serializable;

/**
 * The page of a list that a remote lookup returns.
 */
public class ListPage implements Serializable {
}
