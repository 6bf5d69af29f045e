package com.evtetec.settings;

/** The theme of the settings dialogs. */
public final class SettingsStyles {
    public static final int dialogTheme = R.style.SettingsDialog;

    private SettingsStyles() {
    }
}
