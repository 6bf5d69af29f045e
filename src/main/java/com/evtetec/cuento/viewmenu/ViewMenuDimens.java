/*
 * Fixed int constants for the view menu's height percent and corner radius.
 */
package com.evtetec.cuento.viewmenu;

public final class ViewMenuDimens {
    public static final int viewMenuHeightPercent = 2131166554;
    public static final int viewMenuCornerRadius = 2131166553;
}
