/*
 * Settings row that opens an external web page when a url is present, carrying whether the url
 * needs authorization and passing the row's title as the page title.
 */
package com.evtetec.settings.data

import com.evtetec.settings.model.SettingsContentType
import com.melrolio.pinwheel.data.ContentType
import com.melrolio.pinwheel.data.ExternalWebContent

data class WebLinkContent(
    private val itemId: String,
    private val type: SettingsContentType,
    private val title: String,
    private val url: String?,
    private val urlNeedsAuthorization: Boolean,
    private val chevron: Boolean
): SettingsItem(title) {

    override val id: String
        get() = itemId

    private val showChevron = chevron

    override val isEnabled: Boolean get() = showChevron

    /**
     * When url is null, the row keeps SettingsItem's default content type instead.
     */
    override val contentType: ContentType = if (url != null) ExternalWebContent(
        id = id,
        url = url,
        urlNeedsAuthorization = urlNeedsAuthorization,
        overrideTitle = title
    ) else super.contentType
}
