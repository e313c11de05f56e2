/*
 * Remote EJB contract for recording that an activation letter request was sent for a patient, and
 * for checking that record.
 */
package com.jalmenex.life.participant.api;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.ejb.Remote;

@Remote
public interface ActivationLetterRequestMetadataService {

    boolean hasSentActivationLetterRequest(String patientCgmUid);

    void saveActivationLetterRequestMetadata(@Nonnull String patientCgmUid, @Nullable String gtin, @Nonnull String caseUid);

}
