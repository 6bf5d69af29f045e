/*
 * A single fixed int constant named for the view menu sheet style.
 */
package com.evtetec.cuento.viewmenu;

public final class ViewMenuStrings {
    public static final int viewMenuSheetStyle = 2131952865;
}
