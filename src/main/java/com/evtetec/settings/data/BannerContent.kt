/*
 * Banner item with an empty title that opens its URL as external web content when one is given,
 * otherwise keeps the inherited content type.
 */
package com.evtetec.settings.data

import com.melrolio.pinwheel.data.ContentType
import com.melrolio.pinwheel.data.ExternalWebContent

data class BannerContent(override val id: String, private val url: String?) : SettingsItem("") {
    override val contentType: ContentType = if (url != null) {
        ExternalWebContent(id, url)
    } else super.contentType
}
