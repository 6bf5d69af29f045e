/*
 * Settings row that shares shareUrl under its id.
 */
package com.evtetec.settings.data

import com.melrolio.pinwheel.data.ContentType
import com.melrolio.pinwheel.data.Share

data class ShareContent(
    override val id: String,
    private val title: String,
    private val shareUrl: String,
    private val chevron: Boolean
) : SettingsItem(title) {

    private val showChevron = chevron

    /**
     * Enabled only when the row was constructed with chevron = true.
     */
    override val isEnabled: Boolean get() = showChevron

    override val contentType: ContentType = Share(id, shareUrl)
}
