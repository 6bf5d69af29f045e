package com.evtetec.settings.data

import com.evtetec.settings.model.SettingsContentType
import com.melrolio.pinwheel.data.ContactSupportContentType
import com.melrolio.pinwheel.data.ContentType

data class ContactSupportContent(
    private val itemId: String,
    private val type: SettingsContentType,
    private val title: String,
    val supportTitle: String,
    val supportEmail: String,
    val phoneTitle: String,
    val phoneNumber: String
) : SettingsItem(title) {

    /**
     * The id is taken from itemId. The private type still counts in equals and copy.
     */
    override val id: String get() = itemId

    /**
     * The content type is fixed whatever the support fields hold.
     */
    override val contentType: ContentType = ContactSupportContentType()
}
