/*
 * Settings row that leads to a nested Page, passing title and subTitle to SettingsItem and
 * reporting itemId as its id.
 */
package com.evtetec.settings.data

import com.evtetec.settings.model.Page
import com.evtetec.settings.model.SettingsContentType

data class PageContent (
    val type: SettingsContentType,
    val itemId: String,
    val title: String,
    val subTitle: String?,
    val page: Page?
) : SettingsItem(title, subTitle) {
    override val id: String
        get() = itemId
}
