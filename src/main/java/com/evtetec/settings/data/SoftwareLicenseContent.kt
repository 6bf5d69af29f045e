/*
 * Settings row that opens a software license screen, passing an optional activity title and an
 * optional file name.
 */
package com.evtetec.settings.data

import com.melrolio.pinwheel.data.ContentType
import com.melrolio.pinwheel.data.SoftwareLicense

data class SoftwareLicenseContent(
    override val id: String,
    private val title: String,
    private val activityTitle: String?,
    private val fileName: String?,
    private val showChevron: Boolean
) : SettingsItem(title) {
    override val contentType: ContentType = SoftwareLicense(activityTitle = activityTitle, fileName = fileName)

    /**
     * The enabled state follows showChevron directly.
     */
    override val isEnabled: Boolean get() = showChevron
}
