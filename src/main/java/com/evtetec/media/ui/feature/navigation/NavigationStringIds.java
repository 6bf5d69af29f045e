/*
 * Two int constants; callers copy their values at build time, so edits need a rebuild.
 */
package com.evtetec.media.ui.feature.navigation;

public final class NavigationStringIds {
  public static final int closeDescriptionId = 2131886256;
  public static final int dockDescriptionId = 2131886352;
}
