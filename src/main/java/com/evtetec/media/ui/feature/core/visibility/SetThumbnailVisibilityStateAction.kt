/*
 * Requests a thumbnail visibility state for one feature key; null removes that key's request.
 */
package com.evtetec.media.ui.feature.core.visibility

import com.evtetec.media.ui.buildingblocks.actions.Action2

data class SetThumbnailVisibilityStateAction(
    val featureKey: String,
    val visibilityState: VisibilityState?,
) : Action2
