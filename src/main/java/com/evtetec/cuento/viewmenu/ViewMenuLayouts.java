/*
 * A single fixed int constant named for the view menu layout.
 */
package com.evtetec.cuento.viewmenu;

public final class ViewMenuLayouts {
    public static final int viewMenuLayout = 2130968894;
}
