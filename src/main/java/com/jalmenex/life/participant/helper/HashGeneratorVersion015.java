package com.jalmenex.life.participant.helper;

import com.jalmenex.life.common.exceptions.BadArgumentException;
import com.jalmenex.life.participant.dto.IdentHash;
import com.jalmenex.life.participant.dto.PadLine;
import com.jalmenex.life.shared.cdm.Person;

import de.padline.Adressnormierung;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;

/**
 * This class can be used to generate ident hashes version 015
 *
 */
public class HashGeneratorVersion015 extends HashGeneratorBase implements HashGenerator {

    private static HashGeneratorVersion015 instance;

    public static HashGeneratorVersion015 getInstance() {
        if (instance == null) {
            instance = new HashGeneratorVersion015();
        }
        return instance;
    }

    /**
     * Generates a hash string for the given person and co-insured person.
     *
     * @param policyHolder   the policyholder
     * @param coInsuredPerson the coInsuredPerson
     * @return the computed identHash
     */
    @Override
    public IdentHash computeIdentHash(@Nonnull Person policyHolder, @Nullable Person coInsuredPerson) {

        // A new library object per call, since the hash is read from it after normiereDaten. A
        // null policy holder or address throws NullPointerException while building
        // streetAndHouseNumber.
        Adressnormierung padLineLib = new Adressnormierung();

        // street and house number are joined without separator; the house number is left out if empty
        String streetAndHouseNumber = StringUtils.isEmpty(policyHolder.getAddress().getHouseNumber()) ?
                policyHolder.getAddress().getStreet() : policyHolder.getAddress().getStreet() + policyHolder.getAddress().getHouseNumber();

        // As in version 013, the birth date comes from the co-insured person when present. Dates
        // are passed via String.valueOf, which for a Joda LocalDate gives yyyy-MM-dd.
        if (coInsuredPerson != null) {
            // version with insured person
            padLineLib.normiereDaten(policyHolder.getFamilyName(), policyHolder.getGivenName(), coInsuredPerson.getFamilyName(), coInsuredPerson.getGivenName(), String.valueOf(coInsuredPerson.getDateOfBirth()), streetAndHouseNumber,
                    policyHolder.getAddress().getPostalCode());
            padLineLib.getNormierteAdresse();
            // The library value carries a version before an underscore; only the part after it is
            // stored, tagged PadLine.v15.
            String normalizedHash = padLineLib.getGehashteAdresse();
            return new IdentHash(stripVersionFromIdentHash(normalizedHash), PadLine.v15);
        } else {
            // version without insured person
            padLineLib.normiereDaten(policyHolder.getFamilyName(), policyHolder.getGivenName(), String.valueOf(policyHolder.getDateOfBirth()), streetAndHouseNumber, policyHolder.getAddress().getPostalCode());
            padLineLib.getNormierteAdresse();
            String normalizedHash = padLineLib.getGehashteAdresse();
            return new IdentHash(stripVersionFromIdentHash(normalizedHash), PadLine.v15);
        }
    }

    /**
     * Strips the version on the hash string.
     *
     * @param hashString the hashstring
     * @return the hex hash data
     */
    private String stripVersionFromIdentHash(@Nonnull String hashString) {
        // Exactly one separating underscore is accepted, e.g. x_abc gives abc; abc, a_b_c or abc_
        // throw BadArgumentException.
        if (hashString.contains("_")) {
            String[] hashStringParts = hashString.split("_");
            if (hashStringParts.length == 2) {
                return hashStringParts[1];
            }
        }
        throw new BadArgumentException("Provided hashString is not correctly formed: " + hashString);
    }

}
