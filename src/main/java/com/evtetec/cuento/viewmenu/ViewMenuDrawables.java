/*
 * A single fixed int constant named for the view menu icon.
 */
package com.evtetec.cuento.viewmenu;

public final class ViewMenuDrawables {
    public static final int viewMenuIcon = 2131231829;
}
