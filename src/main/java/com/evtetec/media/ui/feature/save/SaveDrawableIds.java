/*
 * Two int constants with consecutive values; callers copy them when they are built.
 */
package com.evtetec.media.ui.feature.save;

public final class SaveDrawableIds {
  public static final int saveIconId = 2131231559;
  public static final int savedIconId = 2131231560;
}
