/*
 * Settings item that navigates to its deep link when chosen.
 */
package com.evtetec.settings.data

import com.melrolio.pinwheel.data.ContentType
import com.melrolio.pinwheel.data.Navigation

data class NavigationContent(
    override val id: String,
    private val title: String,
    private val subTitle: String?,
    private val deepLink: String,
    private val chevron: Boolean
) : SettingsItem(title, subTitle) {

    /**
     * The chevron flag doubles as the enabled state, so an item built without a chevron reports
     * itself as disabled.
     */
    override val isEnabled: Boolean
        get() = chevron

    override val contentType: ContentType = Navigation(deepLink = deepLink)
}
