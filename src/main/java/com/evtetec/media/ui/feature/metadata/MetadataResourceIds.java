/*
 * A single compile-time int constant; referencing classes copy its value when built.
 */
package com.evtetec.media.ui.feature.metadata;

public final class MetadataResourceIds {
  public static final int metadataTextStartPaddingId = 2131165880;
}
