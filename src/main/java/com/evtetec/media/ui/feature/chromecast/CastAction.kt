/*
 * Named action whose name is always the fixed cast label.
 */
package com.evtetec.media.ui.feature.chromecast

import com.evtetec.media.ui.buildingblocks.actions.NamedAction

object CastAction : NamedAction {
    private const val castLabel = "CAST"

    override val actionName: String
        get() = castLabel
}
