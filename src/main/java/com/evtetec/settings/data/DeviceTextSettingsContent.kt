/*
 * Settings row that navigates to a deep link under its id; its enabled state follows the chevron
 * flag, which defaults to false.
 */
package com.evtetec.settings.data

import com.melrolio.pinwheel.data.ContentType
import com.melrolio.pinwheel.data.Navigation

data class DeviceTextSettingsContent(
    override val id: String,
    private val title: String,
    private val subTitle: String?,
    private val deepLink: String,
    private val chevron: Boolean = false
) : SettingsItem(title, subTitle) {

    private val showChevron = chevron

    /**
     * Rows built without chevron = true report themselves as disabled.
     */
    override val isEnabled: Boolean get() = showChevron

    override val contentType: ContentType = Navigation(id, deepLink)
}
