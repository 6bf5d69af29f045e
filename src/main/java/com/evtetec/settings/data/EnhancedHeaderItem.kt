/*
 * Header settings row whose id is taken from itemId.
 */
package com.evtetec.settings.data

data class EnhancedHeaderItem(
    private val itemId: String,
    val title: String,
    private val description: String?
) : SettingsItem(title) {
    override val id: String
        get() = itemId
}
