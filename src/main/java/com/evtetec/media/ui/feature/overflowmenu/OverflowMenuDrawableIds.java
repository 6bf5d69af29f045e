/*
 * Two int constants; closeMenuIconId equals NavigationDrawableIds.closeIconId, so both name one
 * value.
 */
package com.evtetec.media.ui.feature.overflowmenu;

public final class OverflowMenuDrawableIds {
  public static final int closeMenuIconId = 2131231447;
  public static final int overflowIconId = 2131231517;
}
