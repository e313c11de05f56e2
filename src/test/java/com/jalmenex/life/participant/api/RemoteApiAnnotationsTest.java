/*
 * Checks through reflection that annotations on the remote participant service interfaces can be
 * read at run time, which needs the RUNTIME retention that AccessRestriction, NonXA and Restricted
 * declare. Each assertion reads one annotation and checks one value.
 */
package com.jalmenex.life.participant.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.jalmenex.life.common.dto.AccessRestriction;
import com.jalmenex.life.common.dto.NonXA;
import com.jalmenex.life.common.security.annotations.Restricted;
import com.jalmenex.life.participant.dto.QuotaFeature;

import javax.ejb.Remote;

import org.junit.Test;

public class RemoteApiAnnotationsTest {

    @Test
    public void annotationsOfTheRemoteInterfacesAreReadableAtRunTime() throws NoSuchMethodException {
        assertNotNull(IdentificationService.class.getAnnotation(Remote.class));
        // getMethod needs the exact parameter types, so changing the String parameter throws
        // NoSuchMethodException and fails the test.
        assertFalse(IdentificationService.class.getMethod("getCgmUidForHash", String.class).getAnnotation(AccessRestriction.class).rest());

        assertNotNull(OpenIDTokenReceiverService.class.getAnnotation(Remote.class));
        assertFalse(OpenIDTokenReceiverService.class.getAnnotation(AccessRestriction.class).rest());

        assertNotNull(ParticipantLookupService.class.getAnnotation(NonXA.class));
        // The role text must match character for character.
        assertEquals("The administrator for quotas",
                QuotaService.class.getMethod("removeQuota", String.class, QuotaFeature.class).getAnnotation(Restricted.class).value());
    }
}
