/*
 * Remote EJB contract for external user id records: lookup by record id, by cgmUid with an
 * optional type, or by external id, plus create, delete, update, and resolving login data from a
 * user token.
 */
package com.jalmenex.life.participant.api;

import com.jalmenex.life.participant.dto.ExternalUserId;
import com.jalmenex.life.participant.dto.ExternalUserIdType;
import com.jalmenex.life.participant.dto.LoginBasicData;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.ejb.Remote;

@Remote
public interface ExternalUserIdService {

    public ExternalUserId getExternalUserIdById(String id);

    /**
     * The type argument is declared nullable, so lookups may omit it.
     */
    public ExternalUserId getExternalUserIdByCgmUidAndType(String cgmUid, @Nullable ExternalUserIdType type);

    public ExternalUserId getExternalUserIdByExternalId(String externalId);

    @Nonnull
    public String createExternalUserId(ExternalUserId user);

    @Nonnull
    public void deleteExternalUserId(ExternalUserId user);

    @Nonnull
    public void updateExternalUserId(@Nonnull String externalId, @Nonnull String id, @Nonnull ExternalUserIdType externalUserType);

    public LoginBasicData getDataForExternalUserIdToken(String userToken);
}
