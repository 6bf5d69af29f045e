/*
 * Settings item with a title and optional subtitle that always resolves to the print subscription
 * content type.
 */
package com.evtetec.settings.data

import com.melrolio.pinwheel.data.ContentType
import com.melrolio.pinwheel.data.PrintSubscriptionContentType

data class LinkPrintSubscriptionContent(
    override val id: String,
    private val title: String,
    private val subTitle: String?
) : SettingsItem(title, subTitle) {

    override val contentType: ContentType = PrintSubscriptionContentType()
}
