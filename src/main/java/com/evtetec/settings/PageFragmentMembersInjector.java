/*
 * Static helper that hands a page-fragment component to a SettingsFragment by calling that
 * fragment's inject method with it.
 */
package com.evtetec.settings;

import com.evtetec.settings.injection.pagefragment.PageFragmentComponent;

public final class PageFragmentMembersInjector implements dagger.b<SettingsFragment> {
    public static void injectMembers(SettingsFragment settingsFragment, PageFragmentComponent component) {
        settingsFragment.inject(component);
    }
}
