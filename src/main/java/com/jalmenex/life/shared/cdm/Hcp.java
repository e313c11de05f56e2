package com.jalmenex.life.shared.cdm;

/**
 * A person taking part as a health care professional.
 */
public class Hcp extends Person {
}
