/*
 * Settings row offering a choice among settingsOptions for the setting named by settingId; only
 * title reaches SettingsItem, and id comes from itemId.
 */
package com.evtetec.settings.data

import com.evtetec.settings.model.SettingsContentType

data class OptionContent(
    val itemId: String,
    val settingId: String? = null,
    val description: String? = null,
    val type: SettingsContentType,
    val title: String,
    val defaultKey: String? = null,
    val settingsOptions: List<SettingsOption>? = null

): SettingsItem(title) {
    override val id: String
        get() = itemId
}
