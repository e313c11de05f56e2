package com.jalmenex.life.participant.helper;

import com.jalmenex.life.participant.dto.IdentHash;
import com.jalmenex.life.shared.cdm.Person;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Each implementation builds its own ident hash format and tags the result with its PadLine
 * version.
 */
public interface HashGenerator {

    /**
     * Generates a hash string for the given person and co-insured person.
     *
     * @param policyHolder   the policyholder
     * @param coInsuredPerson the coInsuredPerson
     * @return the computed identHash
     */
    IdentHash computeIdentHash(@Nonnull Person policyHolder, @Nullable Person coInsuredPerson);
}
