/*
 * Two compile-time int constants for overflow-menu code, each a distinct value.
 */
package com.evtetec.media.ui.feature.overflowmenu;

public final class OverflowMenuStringIds {
  public static final int closeMenuLabelId = 2131886261;
  public static final int overflowDescriptionId = 2131886886;
}
