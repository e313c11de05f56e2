/*
 * Stand-in for the PadLine address-normalization library, which no registry serves. It holds only
 * what HashGeneratorVersion015 calls, with a plain normalization of its own: each field trimmed,
 * lower-cased and freed of white space, the fields joined by '|'. The hashed address is the version
 * 015, an underscore, and the lower-case hex SHA-256 of that normalized string.
 */
package de.padline;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.StringJoiner;

public class Adressnormierung {

    private static final String VERSION = "015";

    private String normierteAdresse;

    public void normiereDaten(String familyName, String givenName, String birthDate, String streetAndHouseNumber, String postalCode) {
        normierteAdresse = normalize(familyName, givenName, birthDate, streetAndHouseNumber, postalCode);
    }

    public void normiereDaten(String familyName, String givenName, String coInsuredFamilyName, String coInsuredGivenName, String birthDate,
            String streetAndHouseNumber, String postalCode) {
        normierteAdresse = normalize(familyName, givenName, coInsuredFamilyName, coInsuredGivenName, birthDate, streetAndHouseNumber, postalCode);
    }

    public String getNormierteAdresse() {
        return normierteAdresse;
    }

    public String getGehashteAdresse() {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(normierteAdresse.getBytes(StandardCharsets.UTF_8));
            return VERSION + "_" + String.format("%064x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("SHA-256 digest not available.", e);
        }
    }

    private static String normalize(String... fields) {
        StringJoiner joiner = new StringJoiner("|");
        for (String field : fields) {
            joiner.add(field.trim().toLowerCase().replaceAll("\\s", ""));
        }
        return joiner.toString();
    }
}
