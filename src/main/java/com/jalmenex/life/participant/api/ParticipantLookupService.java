package com.jalmenex.life.participant.api;

import com.jalmenex.life.common.dto.NonXA;
import com.jalmenex.life.shared.cdm.GenericOrganization;
import com.jalmenex.life.shared.cdm.Hcp;
import com.jalmenex.life.shared.cdm.Patient;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.ejb.Remote;

/**
 * Service to lookup participant data using LifeNet search conditions
 */

@NonXA
@Remote
public interface ParticipantLookupService {

    /**
     * Get patient data by cgmUid
     * @param cgmUid
     * @return the patient data
     */
    @Nonnull
    Patient getPatient( @Nonnull String cgmUid );

    /**
     *
     * @param cgmuid for the hcp
     * @return an hcp object
     */
    @Nonnull
    Hcp getHcp( @Nonnull String cgmuid );

    /**
     *
     * @param cgmuid
     * @return an GenericOrganization object
     */
    @Nonnull
    GenericOrganization getOrganization( @Nonnull String cgmuid );

    /**
     * Search for patients using LifeNet search conditions
     * @param patient
     * @return list of patients
     */
    @Nullable
    List<Patient> findPatient( @Nonnull Patient patient );

}
