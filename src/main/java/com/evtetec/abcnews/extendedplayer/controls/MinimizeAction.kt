package com.evtetec.abcnews.extendedplayer.controls

import com.evtetec.media.ui.buildingblocks.actions.NamedAction

/**
 * Action for when the user taps on the Minimize button.
 * It carries a unique name so it can be told apart from other actions.
 */
object MinimizeAction : NamedAction {
    /**
     * Being an object, every use shares this one instance and this one name.
     */
    override val actionName: String = "MINIMIZE"
}
