/*
 * Settings row carrying optional dialog information; its content type is an idle action, so it
 * defines no navigation of its own.
 */
package com.evtetec.settings.data

import com.evtetec.settings.model.DialogInformation
import com.melrolio.pinwheel.data.ContentType
import com.melrolio.pinwheel.data.IdleAction

data class DialogContent(
    override val id: String,
    val title: String,
    val dialogInformation: DialogInformation?
) : SettingsItem(title) {
    override val contentType: ContentType = IdleAction()
}
