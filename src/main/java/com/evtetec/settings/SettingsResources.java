package com.evtetec.settings;

/** Strings of the open-source licences row in the legal section. */
public final class SettingsResources {
    public static final int softwareLicensesTitle = R.string.settings_software_licenses_title;
    public static final int softwareLicensesSubtitle = R.string.settings_software_licenses_subtitle;

    private SettingsResources() {
    }
}
