/*
 * Reports that the image-file store declares no auto-migration specs by returning an immutable
 * empty list.
 */
package com.evtetec.store.image;

import java.util.Collections;
import java.util.List;

public final class ImageFileDaoImpl implements ImageFileDao {
  public static List<Class<?>> getAutoMigrationSpecs() {
    return Collections.emptyList();
  }
}
