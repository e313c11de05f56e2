/*
 * Pins the hashes of HashGeneratorVersion013, HashGeneratorVersion015 and IdentHashHelper to
 * values rebuilt in the test. For version 013, sha256Hex hashes the sorted, prefixed parts. For
 * version 015, Adressnormierung runs on the same data and the hex after its underscore is kept.
 * The last two tests cover the versioned "version_hex" string.
 */
package com.jalmenex.life.participant.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.jalmenex.life.common.exceptions.BadArgumentException;
import com.jalmenex.life.participant.dto.IdentHash;
import com.jalmenex.life.participant.dto.PadLine;
import com.jalmenex.life.shared.cdm.Address;
import com.jalmenex.life.shared.cdm.Person;

import de.padline.Adressnormierung;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.joda.time.LocalDate;
import org.junit.Test;

public class IdentHashTest {

    @Test
    public void version013HashesTheSortedPartsOfThePolicyHolder() throws Exception {
        IdentHash identHash = HashGeneratorVersion013.getInstance().computeIdentHash(policyHolder("5"), null);

        // Parts come in prefix order G, N, P, S, and within N the names sort alphabetically (hans
        // before meier); "Berliner Str." with house number "5" becomes "berlinerstrasse5".
        String expected = sha256Hex("G_1980-01-02" + "N_hansN_meier" + "P_12345" + "S_berlinerstrasse5");
        assertEquals(expected, identHash.getHash());
        assertEquals(PadLine.v13, identHash.getPadLine());
        // getIdentHash gives the bare hex with no version prefix.
        assertEquals(expected, IdentHashHelper.getIdentHash(policyHolder("5"), null));
    }

    @Test
    public void aCoInsuredPersonGivesTheBirthDateAndTheRAndBParts() throws Exception {
        Person coInsured = person("Meier", "Anna", "2010-05-06");

        // With a co-insured person, G takes the co-insured's birth date, R the policyholder's
        // names and B the co-insured's names; 1980-01-02 is not hashed.
        String expected = sha256Hex("B_annaB_meier" + "G_2010-05-06" + "P_12345" + "R_hansR_meier" + "S_berlinerstrasse5");
        assertEquals(expected, HashGeneratorVersion013.getInstance().computeIdentHash(policyHolder("5"), coInsured).getHash());
        assertEquals(expected, IdentHashHelper.getIdentHash(policyHolder("5"), coInsured));
    }

    @Test
    public void version015HashesThroughThePadLineLibrary() {
        HashGeneratorVersion015 generator = HashGeneratorVersion015.getInstance();
        Adressnormierung library = new Adressnormierung();

        IdentHash identHash = generator.computeIdentHash(policyHolder("5"), null);
        // Street and house number go in as one string with no space, "Berliner Str.5".
        library.normiereDaten("Meier", "Hans", "1980-01-02", "Berliner Str.5", "12345");
        // getGehashteAdresse returns version, underscore and hex; element 1 of the split is the
        // hex the generator must match.
        assertEquals(library.getGehashteAdresse().split("_")[1], identHash.getHash());
        assertEquals(PadLine.v15, identHash.getPadLine());

        // Seven arguments: the policyholder's two names, the co-insured's two names, then the
        // co-insured's birth date.
        library.normiereDaten("Meier", "Hans", "Meier", "Anna", "2010-05-06", "Berliner Str.5", "12345");
        assertEquals(library.getGehashteAdresse().split("_")[1],
                generator.computeIdentHash(policyHolder("5"), person("Meier", "Anna", "2010-05-06")).getHash());

        // a missing house number is left out
        library.normiereDaten("Meier", "Hans", "1980-01-02", "Berliner Str.", "12345");
        // policyHolder(null) leaves the house number null, so the library gets the street alone.
        assertEquals(library.getGehashteAdresse().split("_")[1], generator.computeIdentHash(policyHolder(null), null).getHash());
    }

    @Test
    public void theVersionedHashStringSplitsBackIntoVersionAndHex() {
        String hex = IdentHashHelper.getIdentHash(policyHolder("5"), null);
        String versioned = IdentHashHelper.getIdentHashString("013", policyHolder("5"), null);

        assertEquals("013_" + hex, versioned);
        assertEquals(versioned, IdentHashHelper.getIdentHashString("013", hex));
        // The array holds the version first, then the hex.
        assertArrayEquals(new String[] {"013", hex}, IdentHashHelper.stripVersionFromIdentHash(versioned));
    }

    @Test
    public void aVersionedHashStringWithoutExactlyOneSeparatingUnderscoreIsRefused() {
        // No underscore, two underscores, and an underscore with nothing after it must each throw
        // BadArgumentException.
        for (String malformed : new String[] {"013ab12", "013_ab_12", "013_"}) {
            assertThrows(malformed, BadArgumentException.class, () -> IdentHashHelper.stripVersionFromIdentHash(malformed));
        }
    }

    private static Person policyHolder(String houseNumber) {
        Address address = new Address();
        address.setStreet("Berliner Str.");
        address.setHouseNumber(houseNumber);
        address.setPostalCode("12345");
        Person policyHolder = person("Meier", "Hans", "1980-01-02");
        policyHolder.setAddress(address);
        return policyHolder;
    }

    private static Person person(String familyName, String givenName, String birthDate) {
        Person person = new Person();
        person.setFamilyName(familyName);
        person.setGivenName(givenName);
        // Birth dates must be yyyy-MM-dd text.
        person.setDateOfBirth(LocalDate.parse(birthDate));
        return person;
    }

    private static String sha256Hex(String parts) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(parts.getBytes(StandardCharsets.UTF_8));
        // Signum 1 keeps the number positive, and %064x restores leading zeros that BigInteger
        // drops; a digest starting with byte 0x00 would otherwise print only 62 digits.
        return String.format("%064x", new BigInteger(1, digest));
    }
}
