package com.jalmenex.life.shared.cdm;

/**
 * A person taking part as a patient.
 */
public class Patient extends Person {
}
