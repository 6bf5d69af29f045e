/*
 * Declares a singleton Action2 implementation with no members of its own.
 */
package com.evtetec.cuento.compose.abcnews.components.video

import com.evtetec.media.ui.buildingblocks.actions.Action2

internal object AbcVideoNoOpAction : Action2
