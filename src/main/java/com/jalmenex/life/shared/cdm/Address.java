/*
 * Mutable serializable holder of a person's street, house number and postal code; the fields start
 * null and the setters store values as given, e.g. "Berliner Str.".
 */
package com.jalmenex.life.shared.cdm;

import java.io.Serializable;

/**
 * The postal address of a person.
 */
public class Address implements Serializable {

    private String street;

    /**
     * May stay null; NormalizerTest shows that the normalized address is then the street alone.
     */
    private String houseNumber;

    private String postalCode;

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }
}
