package com.jalmenex.life.participant.api;

import com.jalmenex.life.common.dto.AccessRestriction;
import com.jalmenex.life.common.dto.ListPage;
import com.jalmenex.life.common.security.annotations.Restricted;
import com.jalmenex.life.participant.dto.Quota;
import com.jalmenex.life.participant.dto.QuotaFeature;
import com.jalmenex.life.participant.dto.QuotaFilter;

import java.util.Collection;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.ejb.Remote;

/**
 * A service to find and handle quotas for specific institutions
 */
@Remote
public interface QuotaService {

    /**
     * Returns the quota of the given feature for the given institution.
     *
     * @param institutionUid
     * @param feature
     * @return the quota
     */
    @AccessRestriction( rest = false )
    long getQuota( @Nonnull final String institutionUid, @Nonnull final QuotaFeature feature );

    /**
     * Returns all quotas matching the given filter.
     *
     * @param filter may be empty but not null
     * @param listPage optional parameter
     * @return collection of quotas
     */
    @Nonnull
    @Restricted( "The administrator for quotas" )
    Collection<Quota> findQuotasByFilter( @Nonnull QuotaFilter filter, @Nullable ListPage listPage);

    /**
     * Returns a quota by its id.
     *
     * @param id the id of the quota
     * @return quota or null if not found
     */
    @Nullable
    @Restricted( "The administrator for quotas" )
    Quota findQuotaById( @Nonnull final String id );

    /**
     * Stores the given quota for the given institution and the given feature.
     *
     * @param institutionUid the institution the quota is stored for
     * @param feature the feature the quota is stored for
     * @param quota the quota to be stored
     */
    @Restricted( "The administrator for quotas" )
    void setQuota( @Nonnull final String institutionUid, @Nonnull final QuotaFeature feature, final long quota );

    /**
     * Removes the given quota for given institution and given feature.
     *
     * @param institutionUid the institution the quota is removed for
     * @param feature the feature the quota is removed for
     */
    @Restricted( "The administrator for quotas" )
    void removeQuota( @Nonnull final String institutionUid, @Nonnull final QuotaFeature feature );
}
