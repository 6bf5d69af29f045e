/*
 * Holds one compile-time integer constant, the resource id named for the settings menu layout.
 */
package com.evtetec.settings;

public final class SettingsLayoutIds {
    public static final int settingsMenu = 2131623941;
}
