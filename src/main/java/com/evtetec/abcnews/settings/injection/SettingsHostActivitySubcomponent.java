package com.evtetec.abcnews.settings.injection;

import com.evtetec.settings.SettingsHostActivity;

import dagger.android.AndroidInjector;

/**
 * Injects members into a SettingsHostActivity; Builder makes one injector from that activity
 * instance.
 */
public interface SettingsHostActivitySubcomponent extends AndroidInjector<SettingsHostActivity> {

  interface Builder extends AndroidInjector.Factory<SettingsHostActivity> {}
}
