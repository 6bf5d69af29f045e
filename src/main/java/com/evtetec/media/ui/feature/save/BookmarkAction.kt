/*
 * Action singleton that SaveViewModel handles by saving the loaded media.
 */
package com.evtetec.media.ui.feature.save

import com.evtetec.media.ui.buildingblocks.actions.NamedAction

object BookmarkAction : NamedAction {
    private const val LABEL = "Bookmark"
    override val actionName = LABEL
}
