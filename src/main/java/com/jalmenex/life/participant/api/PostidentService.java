/*
 * Remote EJB contract to refresh identification data in bulk or for one cgmUid, and to run a case
 * routine chosen by a fixType string.
 */
package com.jalmenex.life.participant.api;

import java.util.Collection;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.ejb.Remote;

import org.joda.time.DateTime;

@Remote
public interface PostidentService {

  /**
   * Every parameter is nullable, so any subset of uids, opt-out range and date range may be
   * supplied.
   */
  public void updateIdentificationData( @Nullable final Collection<String> postidentUids, @Nullable final DateTime optOutStartDate, @Nullable final DateTime optOutEndDate, @Nullable final DateTime fromDate, @Nullable final DateTime toDate, @Nullable final Boolean checkPersonalData );

  public void updateIdentification( @Nonnull final String cgmUid, @Nonnull final String apiLink, @Nullable final Boolean notifyGuarantors );

  public String fixCases( @Nonnull final String fixType, @Nullable final DateTime date );

}
