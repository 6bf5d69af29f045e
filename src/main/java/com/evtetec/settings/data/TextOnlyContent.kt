/*
 * Text-only settings row with an alignment, a flag for extra spacing and an optional text style
 * resource; its id comes from itemId.
 */
package com.evtetec.settings.data

import androidx.annotation.StyleRes
import com.evtetec.settings.model.SettingsContentType

data class TextOnlyContent(
    private val itemId: String,
    private val type: SettingsContentType,
    val title: String?,
    val textPosition: TextPosition,
    val showAdditionalSpacing: Boolean,
    @StyleRes val textThemeOverride: Int?
) : SettingsItem(title) {
    override val id: String
        get() = itemId
}
