/*
 * Two int constants; closeIconId holds the same value as OverflowMenuDrawableIds.closeMenuIconId.
 */
package com.evtetec.media.ui.feature.navigation;

public final class NavigationDrawableIds {
  public static final int dockIconId = 2131231440;
  public static final int closeIconId = 2131231447;
}
