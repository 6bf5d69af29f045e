/*
 * Setting changes keyed by content id: a toggle's state or an option's chosen value.
 */
package com.evtetec.settings.data

sealed class SettingsData {
    data class ToggleData(val contentId: String, val state: Boolean) : SettingsData()
    data class OptionsData(val contentId: String, val value: String) : SettingsData()
}
