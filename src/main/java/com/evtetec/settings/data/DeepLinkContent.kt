/*
 * Maps a settings row's deep link url to the ContentType it carries, fixing that choice at
 * construction and exposing it through contentType, with id taken from itemId.
 */
package com.evtetec.settings.data

import com.evtetec.settings.model.SettingsContentType
import com.melrolio.pinwheel.data.AccountLink
import com.melrolio.pinwheel.data.ContentType
import com.melrolio.pinwheel.data.Login
import com.melrolio.pinwheel.data.ManageAccount
import com.melrolio.pinwheel.data.ManageSubscription
import com.melrolio.pinwheel.data.Paywall
import com.melrolio.pinwheel.data.Restore
import com.melrolio.pinwheel.data.Subscribe

data class DeepLinkContent(
    val itemId: String,
    val type: SettingsContentType,
    val title: String,
    val subTitle: String?,
    val url: String?
): SettingsItem(title, subTitle) {

    // Resolved once from the deep link url when the item is created.
    private val resolvedContentType: ContentType = when(url) {
        "account://accountLink" -> AccountLink(id)
        "account://login" -> Login(id)
        "account://loginAndRegister" -> Login(id)
        "account://paywall" -> Paywall(id,url)
        "account://manageAccount" -> ManageAccount(id, url)
        "account://restore" -> Restore(id)
        "account://subscribe" -> Subscribe(id)
        "account://manageSubscription" -> ManageSubscription(id, true)
        "account://manageSubscription/web" -> ManageSubscription(id, false)
        else ->  super.contentType
    }

    /**
     * The url match reads this during construction, which works because itemId is already set from
     * the constructor.
     */
    override val id: String
        get() = itemId

    /**
     * A null or unmatched url, such as a plain https link, returns the SettingsItem default
     * captured at construction.
     */
    override val contentType: ContentType
        get() = resolvedContentType
}
