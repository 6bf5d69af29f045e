/*
 * Carries the learn-more URL, and every instance reports the same fixed action name.
 */
package com.evtetec.media.ui.feature.ads

import com.evtetec.media.ui.buildingblocks.actions.NamedAction

data class LearnMoreAction(val url: String) : NamedAction {
    override val actionName: String = "LEARN_MORE"
}
