package com.evtetec.settings.data

import com.evtetec.settings.model.SettingsContent
import com.evtetec.settings.model.SettingsContentType

/**
 * Builds a toggle-type SettingsContent whose defaultValue holds the boolean as text, so true
 * becomes "true".
 */
fun createToggleItem(id: String, toggleValue: Boolean, title: String): SettingsContent {
    return SettingsContent(
        id = id,
        title = title,
        type = SettingsContentType.Toggle,
        defaultValue = toggleValue.toString()
    )
}
