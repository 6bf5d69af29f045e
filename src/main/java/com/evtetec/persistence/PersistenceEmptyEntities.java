/*
 * Extends PersistenceDao, and its static entityClasses returns an immutable empty list.
 */
package com.evtetec.persistence;

import java.util.Collections;
import java.util.List;

public final class PersistenceEmptyEntities extends PersistenceDao {

    public static List<Class<?>> entityClasses() {
        return Collections.emptyList();
    }
}
