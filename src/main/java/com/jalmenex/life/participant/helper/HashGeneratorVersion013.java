package com.jalmenex.life.participant.helper;

import com.jalmenex.life.common.exceptions.BadStateException;
import com.jalmenex.life.participant.dto.IdentHash;
import com.jalmenex.life.participant.dto.PadLine;
import com.jalmenex.life.shared.cdm.Person;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.joda.time.LocalDate;

/**
 * This class can be used to generate ident hashes
 *
 */
public class HashGeneratorVersion013 extends HashGeneratorBase implements HashGenerator {

    private static HashGeneratorVersion013 instance;

    /**
     * Lazily creates one shared instance; the class holds no per-instance state.
     */
    public static HashGeneratorVersion013 getInstance() {
        if (instance == null) {
            instance = new HashGeneratorVersion013();
        }
        return instance;
    }

    /**
     * Generates a hash string for the given person and co-insured person.
     * <p>
     * Throws NullPointerException if policyHolder is null
     *
     * @param policyHolder   the policyholder
     * @param coInsuredPerson the coInsuredPerson
     * @return the computed identHash
     */
    @Override
    public IdentHash computeIdentHash(@Nonnull Person policyHolder, @Nullable Person coInsuredPerson) {
        if (policyHolder == null) {
            throw new NullPointerException("the policy holder can not be null");
        }

        // Holds at most five parts: G, S, P, N or R, and B.
        List<String> hashStringParts = new ArrayList<>(7);

        // Birthdate is taken from the co-insured person if there is one
        LocalDate birthday = coInsuredPerson != null ? coInsuredPerson.getDateOfBirth() : policyHolder.getDateOfBirth();

        // A null birth date, address, street, postal code or name ends in NullPointerException
        // from the normalizers.
        hashStringParts.add(createHashPart(normalizeBirthday(birthday), "G"));
        hashStringParts.add(createHashPart(normalizeAddress(policyHolder.getAddress()), "S"));
        hashStringParts.add(createHashPart(normalizeZipCode(policyHolder.getAddress().getPostalCode()), "P"));

        // Family and given name words are pooled and sorted, so swapping the two fields yields the
        // same part.
        List<String> nameStrings = new ArrayList<>();
        String[] normalizedName = normalizeName(policyHolder.getFamilyName());
        nameStrings.addAll(Arrays.asList(normalizedName));
        normalizedName = normalizeName(policyHolder.getGivenName());
        nameStrings.addAll(Arrays.asList(normalizedName));
        // Details-Prefix "N": "Name of policyholder without coinsured person"
        // Details-Prefix "R": "Name of policyholder with coinsured person"
        String prefix = coInsuredPerson == null ? "N" : "R";
        hashStringParts.add(createHashPart(nameStrings, prefix));

        // Details-Prefix "B": "Name of coinsured person"
        if (coInsuredPerson != null) {
            nameStrings = new ArrayList<>();
            normalizedName = normalizeName(coInsuredPerson.getFamilyName());
            nameStrings.addAll(Arrays.asList(normalizedName));
            normalizedName = normalizeName(coInsuredPerson.getGivenName());
            nameStrings.addAll(Arrays.asList(normalizedName));
            hashStringParts.add(createHashPart(nameStrings, "B"));
        }

        // We got all parts, now we need to sort them
        Collections.sort(hashStringParts);

        // After sorting, the order is B, G, N, P, R, S by prefix, so the insertion order above
        // does not affect the hash.
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new BadStateException("SHA256 digest not available.");
        }
        // Parts are fed without a separator, which equals hashing their concatenation.
        for (String part : hashStringParts) {
            byte[] partBytes;
            try {
                partBytes = part.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new BadStateException("UTF-8 not available.");
            }
            digest.update(partBytes, 0, partBytes.length);
        }
        // BigInteger drops leading zero digits; padding restores 64 hex characters, e.g. a digest
        // starting with byte 0x0a yields 0a... instead of a....
        String hashHex = String.format("%64s", new BigInteger(1, digest.digest()).toString(16)).replace(' ', '0');
        return new IdentHash(hashHex, PadLine.v13);
    }
}
