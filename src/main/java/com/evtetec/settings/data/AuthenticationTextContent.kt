/*
 * Text-only settings item with an optional title and a text position, exposing the constructor's
 * item id as its list id.
 */
package com.evtetec.settings.data

import com.evtetec.settings.model.SettingsContentType

data class AuthenticationTextContent(
    private val itemId: String,
    private val type: SettingsContentType,
    val title: String?,
    val textPosition: TextPosition
) : SettingsItem(title) {

    override val id: String get() = itemId
}
