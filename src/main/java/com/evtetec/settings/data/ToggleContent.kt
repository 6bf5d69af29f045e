/*
 * Toggle settings row with a nullable default state.
 */
package com.evtetec.settings.data

import com.evtetec.settings.model.SettingsContentType

data class ToggleContent(
    val itemId: String,
    private val type: SettingsContentType,
    val title: String?,
    private val default: Boolean?
) : SettingsItem(title) {
    override val id: String
        get() = itemId

    val isDefaultValue: Boolean
        get() = default == true
}
