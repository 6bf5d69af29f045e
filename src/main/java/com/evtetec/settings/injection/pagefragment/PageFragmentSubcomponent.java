package com.evtetec.settings.injection.pagefragment;

import com.evtetec.settings.SettingsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injector that fills the members of one SettingsFragment instance: the page's
 * PageFragmentComponent, which PageFragmentComponentFactory builds from the fragment and the
 * host's SettingsDependencies.
 */
@Subcomponent(modules = PageFragmentComponentFactory.class)
public interface PageFragmentSubcomponent extends AndroidInjector<SettingsFragment> {

    /**
     * Its create(fragment) returns an injector for that one fragment instance.
     */
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<SettingsFragment> {}

}
