package com.evtetec.prism.cards.compose.ui.video

import com.evtetec.media.video.model.PlayerLocation
import com.evtetec.prism.card.ComponentData

/**
 * Updates the player mode and orientation based on the current container index.
 */
fun VideoComposePlayerComponentBinder.updatePlayerMode(data: ComponentData) {
    // An index above inlineLimit gives INLINE, an equal or lower one gives FEATURE; with
    // inlineLimit 2, index 3 is INLINE and index 2 is FEATURE.
    playerType = if (componentIndex(data.detail) > inlineLimit) PlayerLocation.INLINE else PlayerLocation.FEATURE
    initialOrientation = componentIndex(data.detail)
}
