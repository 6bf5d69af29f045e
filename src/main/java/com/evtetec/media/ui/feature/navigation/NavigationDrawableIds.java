package com.evtetec.media.ui.feature.navigation;

/**
 * Compile-time constants: callers inline these values, so changing one requires recompiling them.
 */
public final class NavigationDrawableIds {
  public static final int navigationIconId = 2131231440;
  public static final int navigationSelectedIconId = 2131231447;
}
