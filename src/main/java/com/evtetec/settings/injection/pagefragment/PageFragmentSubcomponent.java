package com.evtetec.settings.injection.pagefragment;

import com.evtetec.settings.SettingsFragment;

import dagger.android.AndroidInjector;

/**
 * Injector that fills the members of one SettingsFragment instance.
 */
public interface PageFragmentSubcomponent extends AndroidInjector<SettingsFragment> {

    /**
     * Its create(fragment) returns an injector for that one fragment instance.
     */
    interface Builder extends AndroidInjector.Factory<SettingsFragment> {}

}
