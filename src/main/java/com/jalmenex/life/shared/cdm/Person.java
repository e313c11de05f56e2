/*
 * Mutable serializable holder of a person's names, birth date and address; the fields start null
 * and the setters store values as given. The tests set an address only on the policyholder, while
 * a co-insured person carries names and a birth date.
 */
package com.jalmenex.life.shared.cdm;

import java.io.Serializable;

import org.joda.time.LocalDate;

/**
 * A person with the names, birth date and address that an ident hash is built from.
 */
public class Person implements Serializable {

    private String familyName;

    private String givenName;

    /**
     * Joda date with no time zone; the hash helpers render it as yyyy-MM-dd.
     */
    private LocalDate dateOfBirth;

    private Address address;

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getGivenName() {
        return givenName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public LocalDate getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(LocalDate dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }
}
