package com.evtetec.settings.injection.pagefragment

import android.os.Bundle
import com.evtetec.dependencyinjection.MviFragmentWrapper
import com.evtetec.settings.SettingsFragment
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * A wrapper for the containing [SettingsFragment], provided to other components
 * for easy access to attached relevant information.
 */
@Module
class SettingsPageFragmentModule(fragment: SettingsFragment) :
        MviFragmentWrapper<SettingsFragment>(fragment) {

    /**
     * The fragment's arguments, under the name the page id is read with.
     */
    @Provides
    @Named("arg_settings_page_id")
    fun providePageArguments(): Bundle = arguments
}
