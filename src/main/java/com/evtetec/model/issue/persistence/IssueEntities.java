/*
 * Extends IssueDao; entityClasses returns a fixed-size Arrays.asList holding just
 * ProvidedConverters.class, so add or remove throws.
 */
package com.evtetec.model.issue.persistence;

import com.evtetec.persistence.ProvidedConverters;

import java.util.Arrays;
import java.util.List;

public final class IssueEntities extends IssueDao {

    public static List<Class<?>> entityClasses() {
        return Arrays.asList(ProvidedConverters.class);
    }
}
