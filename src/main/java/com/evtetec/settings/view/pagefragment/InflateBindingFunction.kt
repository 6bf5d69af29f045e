/*
 * Wraps the generated SettingsFragmentBinding.inflate call in a function object, so one shared
 * instance can serve as a binding inflater.
 */
package com.evtetec.settings.view.pagefragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evtetec.settings.databinding.SettingsFragmentBinding

class InflateBindingFunction private constructor() : (LayoutInflater, ViewGroup?, Boolean) -> SettingsFragmentBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SettingsFragmentBinding {
        return SettingsFragmentBinding.inflate(inflater, parent, attachToParent)
    }

    companion object {
        /**
         * Holds no state, so a single instance is shared.
         */
        val instance = InflateBindingFunction()
    }
}
