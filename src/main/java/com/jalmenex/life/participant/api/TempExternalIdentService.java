/*
 * Remote EJB contract for temporary external identification records: create returning a non-null
 * id, lookup and delete by id, and bulk deletion driven by a date.
 */
package com.jalmenex.life.participant.api;

import com.jalmenex.life.participant.dto.TempExternalIdentification;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.ejb.Remote;

import org.joda.time.DateTime;

@Remote
public interface TempExternalIdentService {

    @Nonnull
    public String createTempExternalIdentification( @Nonnull TempExternalIdentification data );

    @Nullable
    public TempExternalIdentification findTempExternalIdentificationById( @Nonnull String id );

    public void deleteTempExternalIdentificationById( @Nonnull String id );

    public int deleteOutdatedTempExternalIdentifications( @Nonnull DateTime date );
}
