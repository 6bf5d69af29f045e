/*
 * Settings list item with a title and optional subtitle whose content type is always the
 * actionable content type.
 */
package com.evtetec.settings.data

import com.melrolio.pinwheel.data.ActionableContentType
import com.melrolio.pinwheel.data.ContentType

data class ActionableContent(
    override val id: String,
    private val title: String,
    private val subTitle: String?
) : SettingsItem(title, subTitle) {

    override val contentType: ContentType = ActionableContentType()
}
