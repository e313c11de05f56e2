/*
 * Feeds the same inputs to the normalizers of HashGeneratorBase and IdentHashHelper and expects
 * one result from both, covering names, streets, addresses, postal codes, free text and birth
 * dates. A rule changed in only one class fails here. The last test pins where they differ, on
 * empty input.
 */
package com.jalmenex.life.participant.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.jalmenex.life.shared.cdm.Address;

import java.util.Arrays;

import org.joda.time.LocalDate;
import org.junit.Test;

/**
 * HashGeneratorBase and IdentHashHelper each hold a copy of the normalizers; both must follow the same rules.
 */
public class NormalizerTest {

    @Test
    public void namesLoseTitlesBirthNamesAndOneLetterWordsAndSortInTheirPart() {
        String[] expected = {"hans", "meier"};
        // "Dr.", the one-letter "P." and the name after "geb." drop out, and the remaining words
        // are lower-cased and sorted.
        assertArrayEquals(expected, HashGeneratorBase.normalizeName("Dr. Hans P. Meier geb. Schulz"));
        assertArrayEquals(expected, IdentHashHelper.normalizeName("Dr. Hans P. Meier geb. Schulz"));

        // The words are sorted, and each gets the prefix and an underscore; the results are joined
        // with no separator.
        assertEquals("N_annaN_meier", HashGeneratorBase.createHashPart(Arrays.asList("meier", "anna"), "N"));
    }

    @Test
    public void streetsAndAddressesExpandAbbreviationsAndLoseWhiteSpace() {
        // "Str." becomes "strasse", the text is lower-cased and spaces go.
        assertEquals("berlinerstrasse5", HashGeneratorBase.normalizeStreet("Berliner Str. 5"));
        assertEquals("berlinerstrasse5", IdentHashHelper.normalizeStreet("Berliner Str. 5"));
        // "pl." becomes "platz" and "v." becomes "von".
        assertEquals("marktplatzvongoethe", HashGeneratorBase.normalizeStreet("Marktpl. v. Goethe"));
        assertEquals("marktplatzvongoethe", IdentHashHelper.normalizeStreet("Marktpl. v. Goethe"));

        Address address = new Address();
        address.setStreet("Hauptstr.");
        address.setHouseNumber("12 a");
        // The house number "12 a" loses its space and follows the street.
        assertEquals("hauptstrasse12a", HashGeneratorBase.normalizeAddress(address));
        assertEquals("hauptstrasse12a", IdentHashHelper.normalizeAddress(address));
        address.setHouseNumber(null);
        assertEquals("hauptstrasse", HashGeneratorBase.normalizeAddress(address));
        assertEquals("hauptstrasse", IdentHashHelper.normalizeAddress(address));
    }

    @Test
    public void theZipCodeIsTheLastStandaloneFiveDigitGroup() {
        // A leading "D-" does not hide the five-digit group.
        assertEquals("12345", HashGeneratorBase.normalizeZipCode("D-12345 Berlin"));
        assertEquals("12345", IdentHashHelper.normalizeZipCode("D-12345 Berlin"));
        // With two five-digit groups, the last one wins.
        assertEquals("67890", HashGeneratorBase.normalizeZipCode("12345 Berlin 67890"));
        assertEquals("67890", IdentHashHelper.normalizeZipCode("12345 Berlin 67890"));
        // Six digits form no five-digit group, and the input returns unchanged.
        assertEquals("123456", HashGeneratorBase.normalizeZipCode("123456"));
        assertEquals("123456", IdentHashHelper.normalizeZipCode("123456"));
    }

    @Test
    public void umlautsAreSpelledOutAndAccentsDropped() {
        // ü becomes ue, Ö oe, ß ss, Ä ae, æ ae and é e; outer blanks are trimmed and inner single
        // spaces kept.
        assertEquals("juergen oess aeaer jose", HashGeneratorBase.normalize(" J\u00fcrgen \u00d6\u00df \u00c4\u00e6r Jos\u00e9 "));
        assertEquals("juergen oess aeaer jose", IdentHashHelper.normalize(" J\u00fcrgen \u00d6\u00df \u00c4\u00e6r Jos\u00e9 "));

        // Month and day are zero-padded.
        assertEquals("1980-01-02", HashGeneratorBase.normalizeBirthday(new LocalDate(1980, 1, 2)));
        assertEquals("1980-01-02", IdentHashHelper.normalizeBirthday(new LocalDate(1980, 1, 2)));
    }

    @Test
    public void emptyInputIsRefusedByHashGeneratorBaseButPassesIdentHashHelper() {
        // HashGeneratorBase throws NullPointerException even for an empty string.
        assertThrows(NullPointerException.class, () -> HashGeneratorBase.normalize(""));
        assertThrows(NullPointerException.class, () -> HashGeneratorBase.normalizeName(""));
        assertThrows(NullPointerException.class, () -> HashGeneratorBase.normalizeStreet(""));
        assertThrows(NullPointerException.class, () -> HashGeneratorBase.normalizeZipCode(""));

        // IdentHashHelper returns empty results here, and normalizeName returns one empty word;
        // only null makes it throw.
        assertEquals("", IdentHashHelper.normalize(""));
        assertArrayEquals(new String[] {""}, IdentHashHelper.normalizeName(""));
        assertEquals("", IdentHashHelper.normalizeStreet(""));
        assertEquals("", IdentHashHelper.normalizeZipCode(""));
        assertThrows(NullPointerException.class, () -> IdentHashHelper.normalize(null));
    }
}
