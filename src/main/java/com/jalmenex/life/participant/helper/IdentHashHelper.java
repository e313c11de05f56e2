package com.jalmenex.life.participant.helper;

import com.jalmenex.life.common.exceptions.BadArgumentException;
import com.jalmenex.life.common.exceptions.BadStateException;
import com.jalmenex.life.shared.cdm.Address;
import com.jalmenex.life.shared.cdm.Person;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Static variant of the version 013 hash; its normalizers reject only null, so empty strings pass
 * through where HashGeneratorBase throws.
 */
public class IdentHashHelper {

    /**
     * Null throws NullPointerException; empty input gives an empty string. Umlauts are replaced
     * before NFD, otherwise ä would end up as a rather than ae.
     */
    @Nullable
    public static String normalize(@Nullable String toNormalize) {
        if (toNormalize == null) {
            throw new NullPointerException();
        }

        String normalized_temp = toNormalize.trim().toLowerCase()
                .replace("\u00e4", "ae")
                .replace("\u00e6", "ae")
                .replace("\u00f6", "oe")
                .replace("\u00fc", "ue")
                .replace("\u00df", "ss");

        // Decompose characters to remove accents
        return Normalizer.normalize(normalized_temp, Normalizer.Form.NFD).replaceAll("[^a-z0-9\\s]", "");
    }

    /**
     * e.g. D-12345 Berlin gives 12345; input without a standalone five-digit group, including an
     * empty string, is returned unchanged.
     */
    @Nullable
    public static String normalizeZipCode(@Nullable final String toNormalize) {
        if (toNormalize == null) {
            throw new NullPointerException();
        }

        // Takes the last standalone group of exactly five digits as zip code;
        // if there is none, the input is returned unchanged
        return toNormalize.replaceAll("^(.*[^0-9])?([0-9]{5})([^0-9].*)?$", "$2");
    }

    /**
     * Abbreviations are expanded while their dots still exist, since normalize removes dots; e.g.
     * Berliner Str. 5 gives berlinerstrasse5.
     */
    @Nullable
    public static String normalizeStreet(@Nullable final String toNormalize) {
        if (toNormalize == null) {
            throw new NullPointerException();
        }

        return normalize(toNormalize.toLowerCase()
                // expand the abbreviation "str." to strasse
                .replace("str.", "strasse")
                // expand the abbreviation "pl." to platz
                .replace("pl.", "platz")
                // "v." is assumed to always mean "von"
                .replace("v.", "von")
                // remove all whitespaces
                .replaceAll("\\s", ""));
    }

    /**
     * The street is required; a null house number is left out, e.g. Hauptstr. and 12a give
     * hauptstrasse12a.
     */
    @Nullable
    public static String normalizeAddress(@Nullable Address address) {
        if (address == null) {
            throw new NullPointerException();
        }

        String street = address.getStreet();
        if (street == null) {
            throw new NullPointerException();
        }

        StringBuilder builder = new StringBuilder(street);
        String houseNumber = address.getHouseNumber();
        if (houseNumber != null) {
            builder.append(" ").append(houseNumber);
        }

        String tmp = normalizeStreet(builder.toString());
        assert tmp != null;
        return tmp.replaceAll("\\s", "");
    }

    /**
     * An empty name, or one made only of single letters, yields an array holding one empty string.
     */
    @Nonnull
    public static String[] normalizeName(@Nullable final String toNormalize) {
        if (toNormalize == null) {
            throw new NullPointerException();
        }

        // e.g. Dr. Hans Meier geb. Schulz becomes Hans Meier before normalizing.
        String temp = toNormalize.trim();
        // Drop leading abbreviations like titles and everything from "geb." on,
        // since that's the indicator for the former name of a person
        temp = temp.replaceAll("^(\\w+\\.\\s+)*(.*?)(\\s+geb\\. .+)?$", "$2");
        temp = normalize(temp);
        assert temp != null;
        // Now we remove all words that are one character long since they are not
        // descriptive enough
        temp = temp.replaceAll("(^|\\s+)[a-z](?=(\\s|$))", " ");

        return temp.trim().split("\\s+");
    }

    /**
     * e.g. 2 January 1980 gives 1980-01-02.
     */
    public static String normalizeBirthday(@Nullable LocalDate birthday) {
        if (birthday == null) {
            throw new NullPointerException();
        }
        DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd");
        return formatter.print(birthday);
    }

    /**
     * Generates a SHA-256 hash string from the given insurant.
     * <p>
     * Throws NullPointerException if insurant is null
     *
     * @param insurant  the insurant
     * @param insuredPerson the coInsuredPerson
     * @return the generated hash
     */
    public static String getIdentHash(@Nonnull Person insurant, @Nullable Person insuredPerson) {
        // Builds the same prefixed parts as HashGeneratorVersion013; a null insurant throws
        // NullPointerException on first use.
        List<String> hashStringParts = new ArrayList<>(7);

        // Birthdate is taken from the insured person if there is one
        LocalDate birthday = insuredPerson != null ? insuredPerson.getDateOfBirth() : insurant.getDateOfBirth();

        hashStringParts.add(createHashPart(normalizeBirthday(birthday), "G"));
        hashStringParts.add(createHashPart(normalizeAddress(insurant.getAddress()), "S"));
        hashStringParts.add(createHashPart(normalizeZipCode(insurant.getAddress().getPostalCode()), "P"));

        // Word order, and swapping family and given name, do not change the part, since the pooled
        // words are sorted.
        List<String> nameStrings = new ArrayList<>();
        String[] normalizedName = normalizeName(insurant.getFamilyName());
        nameStrings.addAll(Arrays.asList(normalizedName));
        normalizedName = normalizeName(insurant.getGivenName());
        nameStrings.addAll(Arrays.asList(normalizedName));
        // Details-Prefix "N": "Name of insurant without coinsured person"
        // Details-Prefix "R": "Name of insurant with coinsured person"
        String prefix = insuredPerson == null ? "N" : "R";
        hashStringParts.add(createHashPart(nameStrings, prefix));

        // Details-Prefix "B": "Name of coinsured person"
        if (insuredPerson != null) {
            nameStrings = new ArrayList<>();
            normalizedName = normalizeName(insuredPerson.getFamilyName());
            nameStrings.addAll(Arrays.asList(normalizedName));
            normalizedName = normalizeName(insuredPerson.getGivenName());
            nameStrings.addAll(Arrays.asList(normalizedName));
            hashStringParts.add(createHashPart(nameStrings, "B"));
        }

        // We got all parts, now we need to sort them
        Collections.sort(hashStringParts);

        // Sorted parts are hashed back to back, which equals hashing their concatenation.
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new BadStateException("SHA256 digest not available.");
        }
        for (String part : hashStringParts) {
            byte[] partBytes ;
            try {
                partBytes = part.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new BadStateException("UTF-8 not available.");
            }
            digest.update(partBytes, 0, partBytes.length);
        }
        // Left-padding with zeros keeps 64 hex characters when leading hex digits of the digest
        // are zero.
        return String.format("%64s", new BigInteger(1, digest.digest()).toString(16)).replace(' ', '0');
    }

    /**
     * e.g. version 013 and hex ab12 give 013_ab12.
     */
    @Nonnull
    public static String getIdentHashString(@Nullable String version, @Nullable String hashHex) {
        if (version == null || hashHex == null) {
            throw new NullPointerException();
        }
        return version + "_" + hashHex;
    }

    /**
     * Returns [version, hex] only for exactly one underscore; a trailing underscore or none at all
     * throws BadArgumentException.
     */
    @Nonnull
    public static String[] stripVersionFromIdentHash(@Nonnull String hashString) {
        if (hashString.contains("_")) {
            String[] hashStringParts = hashString.split("_");
            if (hashStringParts.length == 2) {
                return hashStringParts;
            }
        }
        throw new BadArgumentException("Provided hashString is not correctly formed: " + hashString);
    }


    /**
     * Same hex as getIdentHash, prefixed with the given version and an underscore.
     */
    public static String getIdentHashString(@Nonnull String version, @Nonnull Person insurant, @Nullable Person insuredPerson) {
        return getIdentHashString(version, getIdentHash(insurant, insuredPerson));
    }

    private static String createHashPart(String part, String prefix) {
        return prefix + "_" + part;
    }

    /**
     * Sorts the given list in place, so callers see their list reordered.
     */
    private static String createHashPart(List<String> subParts, String prefix) {
        Collections.sort(subParts);
        StringBuilder hashPartBuilder = new StringBuilder();
        for (String part : subParts) {
            hashPartBuilder.append(createHashPart(part, prefix));
        }

        return hashPartBuilder.toString();
    }
}
