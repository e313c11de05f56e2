/*
 * Remote EJB contract over encrypted mappings between a cgm id and custodian clients, with lookups
 * in both directions, creation, and deletion either by mapping id or by client id.
 */
package com.jalmenex.life.participant.api;

import com.jalmenex.life.common.dto.AccessRestriction;
import com.jalmenex.life.participant.dto.CustodianMappingEncrypted;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.ejb.Remote;

@Remote
public interface CustodianMappingService {

    CustodianMappingEncrypted getCustodianMapping(@Nonnull String cgmId, @Nonnull String custodianClientId);

    Map<String, List<CustodianMappingEncrypted>> findCustodianMappings();

    @Nonnull
    Collection<String> getCustodianClients();

    CustodianMappingEncrypted createCustodianMapping(@Nonnull CustodianMappingEncrypted mapping);

    /**
     * Declared non-null, so callers receive a collection (possibly empty) rather than null, as
     * with getCustodianClients and findCustodianClientsByCgmId.
     */
    @Nonnull
    @AccessRestriction(rest = false)
    public Collection<String> findCustodians(@Nonnull String custodianClientId);

    /**
     * The result is declared nullable, so callers must handle null.
     */
    @Nullable
    @AccessRestriction(rest = false)
    public String resolveCustodianId(@Nonnull String custodianClientId, @Nonnull String custodianId);

    @AccessRestriction(rest = false)
    void deleteMappingForCustodianClient(@Nonnull String id);

    void deleteMapping(@Nonnull String mappingId);

    @Nonnull
    @AccessRestriction(rest = false)
    public Collection<String> findCustodianClientsByCgmId(@Nonnull String cgmId);

}
