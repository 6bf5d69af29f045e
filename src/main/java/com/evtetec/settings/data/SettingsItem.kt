/*
 * Base for every settings row, carrying an optional title and subtitle; all rows report enabled
 * and compare through isSameContent against both CardData and ContentItem.
 */
package com.evtetec.settings.data

import com.melrolio.pinwheel.data.CardData
import com.melrolio.pinwheel.data.ContentItem
import com.melrolio.pinwheel.data.ContentType
import com.melrolio.pinwheel.data.isSameContent

sealed class SettingsItem(
    val itemTitle: String?,
    val itemSubTitle: String? = null,
) : CardData {
    class SettingsItemContentType : ContentType {
        val id = ""
    }

    /**
     * Each read builds a new SettingsItemContentType instance.
     */
    override val contentType: ContentType
        get() = SettingsItemContentType()
    override val isEnabled = true

    override fun isSameAs(other: CardData): Boolean {
        return isSameContent(this, other)
    }

    override fun isSameAs(other: ContentItem) = isSameContent(this, other)
}
