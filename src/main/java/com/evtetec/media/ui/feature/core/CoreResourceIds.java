/*
 * Two compile-time int constants; classes that use them copy the values when they are built.
 */
package com.evtetec.media.ui.feature.core;

public final class CoreResourceIds {
  public static final int thumbnailPlaceholderId = 2131100241;
  public static final int thumbnailErrorId = 2131100242;
}
