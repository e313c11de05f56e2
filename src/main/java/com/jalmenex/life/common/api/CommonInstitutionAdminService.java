package com.jalmenex.life.common.api;

/**
 * The institution administration that is common to all services.
 */
public interface CommonInstitutionAdminService {
}
