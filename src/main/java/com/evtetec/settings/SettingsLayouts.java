/*
 * Names three layout resource ids of the settings module as int constants; the private constructor
 * keeps the class from being instantiated.
 */
package com.evtetec.settings;

/** Layouts that the settings view bindings inflate. */
public final class SettingsLayouts {
    public static final int appBarFragment = R.layout.settings_app_bar_fragment;
    public static final int radioButton = R.layout.settings_radio_button;
    public static final int recyclerAppBar = R.layout.settings_recycler_app_bar;

    private SettingsLayouts() {
    }
}
