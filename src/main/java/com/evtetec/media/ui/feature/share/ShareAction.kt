/*
 * Defines an action named "SHARE" that carries an optional title and URL.
 */
package com.evtetec.media.ui.feature.share

import com.evtetec.media.ui.buildingblocks.actions.NamedAction

data class ShareAction(
    val title: String? = null,
    val url: String? = null
): NamedAction {
    override val actionName = "SHARE"
}
