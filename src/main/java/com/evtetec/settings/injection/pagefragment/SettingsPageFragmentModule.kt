package com.evtetec.settings.injection.pagefragment

import com.evtetec.dependencyinjection.MviFragmentWrapper
import com.evtetec.settings.SettingsFragment
import dagger.Module

/**
 * A wrapper for the containing [SettingsFragment], provided to other components
 * for easy access to attached relevant information.
 */
@Module
class SettingsPageFragmentModule(fragment: SettingsFragment) :
        MviFragmentWrapper<SettingsFragment>(fragment)
