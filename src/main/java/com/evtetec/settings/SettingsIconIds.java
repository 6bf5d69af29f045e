/*
 * Holds one compile-time integer constant, the resource id named for a divider drawable.
 */
package com.evtetec.settings;

public final class SettingsIconIds {
    public static final int dividerDrawable = 2131231800;
}
