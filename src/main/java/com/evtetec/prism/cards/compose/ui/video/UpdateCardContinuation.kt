package com.evtetec.prism.cards.compose.ui.video

import androidx.compose.runtime.State
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel

/**
 * Updates the card state based on the player visibility.
 */
fun VideoComposePlayerComponentBinder.updateCard(viewModel: FeatureViewModel, removed: State<Boolean>) {
    // The card state follows player visibility read from the removed state.
    updateVideoState(VideoBindComposable.isPlayerVisible(removed), viewModel)
}
