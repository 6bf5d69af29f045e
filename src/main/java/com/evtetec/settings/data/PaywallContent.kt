/*
 * Settings row that embeds a CommerceContainer; it passes null as its only SettingsItem argument
 * and reports itemId as its id.
 */
package com.evtetec.settings.data

import com.evtetec.commerce.container.view.item.CommerceContainer
import com.evtetec.settings.model.SettingsContentType

data class PaywallContent(
    val itemId: String,
    val type: SettingsContentType,
    val commerceContainer: CommerceContainer?) : SettingsItem(null) {
    override val id: String
        get() = itemId
}
