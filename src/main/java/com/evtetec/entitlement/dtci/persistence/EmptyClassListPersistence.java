/*
 * Extends ContentLicenseDao; its static method returns an immutable empty list of classes.
 */
package com.evtetec.entitlement.dtci.persistence;

import java.util.Collections;
import java.util.List;

public final class EmptyClassListPersistence extends ContentLicenseDao {

  public static List<Class<?>> emptyClasses() {
    return Collections.emptyList();
  }
}
