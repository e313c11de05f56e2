package com.jalmenex.life.participant.helper;

import com.jalmenex.life.shared.cdm.Address;

import java.text.Normalizer;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Static normalizers shared by the versioned generators; any change to their output changes every
 * hash built from them.
 */
public class HashGeneratorBase {

    /**
     * Generates a part of the hashstring by sorting the substrings and appending each with the given prefix
     *
     * @param subParts       the strings to to append after the prefixes
     * @param prefix the prefix for the hashpart
     * @return String the hashpart
     */
    public static String createHashPart(List<String> subParts, String prefix) {
        // Sorts the caller's list in place, so word order does not matter, e.g. [meier, anna] with
        // prefix N gives N_annaN_meier.
        Collections.sort(subParts);
        StringBuilder hashPartBuilder = new StringBuilder();
        for (String part : subParts) {
            hashPartBuilder.append(createHashPart(part, prefix));
        }

        return hashPartBuilder.toString();
    }

    /**
     * Generates a part of the hashstring by concatenating the substring with the given prefix
     *
     * @param part   the string to append to the prefixes
     * @param prefix the prefix for the hashpart
     * @return String the hashpart
     */
    public static String createHashPart(String part, String prefix) {
        // e.g. part 1980-01-02 with prefix G gives G_1980-01-02.
        return prefix + "_" + part;
    }

    /**
     * Normalizes a given string
     * <p>
     * The string is first trimmed and converted to lower case, all umlauts are converted.
     * Then any foreign characters (e.g. accents) are decomposed and removed
     * All characters except a-z, 0-9, and whitespaces will be removed
     *
     * @param toNormalize the string to normalize
     * @return String the normalized string
     */
    public static String normalize(@Nonnull String toNormalize) {
        // Both null and empty input throw NullPointerException.
        if (StringUtils.isEmpty(toNormalize)) {
            throw new NullPointerException("The string to normalize can't be empty");
        }
        // Umlauts are replaced after lowercasing and before NFD; otherwise they would decompose to
        // a base letter plus a mark and end up as one letter, e.g. ä as a instead of ae.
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
     * Normalizes an address
     *
     * @param addressToNormalize the adress to normalize
     * @return String the normalized address
     */
    public static String normalizeAddress(@Nullable Address addressToNormalize) {
        if (addressToNormalize == null) {
            throw new NullPointerException("The address to normalize can't be null");
        }

        // A null street throws NullPointerException; a null house number is simply left out.
        String street = addressToNormalize.getStreet();
        if (street == null) {
            throw new NullPointerException("The street to normalize can't be null");
        }

        StringBuilder builder = new StringBuilder(street);
        String houseNumber = addressToNormalize.getHouseNumber();
        if (houseNumber != null) {
            builder.append(" ").append(houseNumber);
        }

        // e.g. street Hauptstr. and house number 12a give hauptstrasse12a.
        String tmp = normalizeStreet(builder.toString());
        assert tmp != null;
        return tmp.replaceAll("\\s", "");
    }

    /**
     * Normalizes a birthday
     *
     * @param birthday the birthday to normalize
     * @return String the normalized birthday in ISO 8601 format
     */
    public static String normalizeBirthday(@Nonnull LocalDate birthday) {
        // Null throws NullPointerException despite the annotation; e.g. 2 January 1980 prints as
        // 1980-01-02.
        if (birthday == null) {
            throw new NullPointerException("The date of birth is missing");
        }
        DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd");
        return formatter.print(birthday);
    }

    /**
     * Normalizes a name
     *
     * @param toNormalize the name to normalize
     * @return String[] the normalized words of the name
     */
    public static String[] normalizeName(@Nonnull final String toNormalize) {
        if (StringUtils.isEmpty(toNormalize)) {
            throw new NullPointerException("The name can't be empty");
        }

        // e.g. Dr. Hans Meier geb. Schulz becomes Hans Meier; a title is only dropped when
        // whitespace follows its dot.
        String temp = toNormalize.trim();
        // Drop leading abbreviations like titles and everything from "geb." on,
        // since that's the indicator for the former name of a person
        temp = temp.replaceAll("^(\\w+\\.\\s+)*(.*?)(\\s+geb\\. .+)?$", "$2");
        temp = normalize(temp);
        assert temp != null;
        // Now we remove all words that are one character long since they are not
        // descriptive enough
        temp = temp.replaceAll("(^|\\s+)[a-z](?=(\\s|$))", " ");

        // e.g. hans p meier gives [hans, meier]; if every word is a single letter, the result is
        // one empty string.
        return temp.trim().split("\\s+");
    }

    /**
     * Normalizes a street
     *
     * @param toNormalize the street to normalize
     * @return String the normalized street
     */
    public static String normalizeStreet(@Nonnull final String toNormalize) {
        if (StringUtils.isEmpty(toNormalize)) {
            throw new NullPointerException("The street to normalize can't bee null");
        }

        // Abbreviations are expanded before normalize, which would strip the dots they are matched
        // by; e.g. Berliner Str. 5 gives berlinerstrasse5.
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
     * Normalizes a ZIP code
     *
     * @param toNormalize the address to normalize
     * @return String the ZIP code
     */
    public static String normalizeZipCode(@Nonnull final String toNormalize) {
        // Null or empty input throws; e.g. D-12345 Berlin gives 12345, while 1234 stays 1234.
        if (StringUtils.isEmpty(toNormalize)) {
            throw new NullPointerException("The zip code is missing");
        }
        // Takes the last standalone group of exactly five digits as zip code;
        // if there is none, the input is returned unchanged
        return toNormalize.replaceAll("^(.*[^0-9])?([0-9]{5})([^0-9].*)?$", "$2");
    }

}
