/*
 * Extends AccessHistoryDao, and its static entityClasses returns an immutable empty list.
 */
package com.evtetec.model.accesshistory.persistence;

import java.util.Collections;
import java.util.List;

public final class AccessHistoryEntities extends AccessHistoryDao {

    public static List<Class<?>> entityClasses() {
        return Collections.emptyList();
    }
}
