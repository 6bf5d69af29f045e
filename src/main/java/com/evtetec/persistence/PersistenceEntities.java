/*
 * Extends ContentDao; entityClasses returns a fixed-size list containing only
 * ProvidedConverters.class.
 */
package com.evtetec.persistence;

import java.util.Arrays;
import java.util.List;

public final class PersistenceEntities extends ContentDao {

    public static List<Class<?>> entityClasses() {
        return Arrays.asList(ProvidedConverters.class);
    }
}
