/*
 * Applies the requested mute setting to the view model, then runs the binder's action handling for
 * the component.
 */
package com.evtetec.prism.cards.compose.ui.video

import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel
import com.evtetec.media.ui.feature.controls.experience.MuteAction
import com.evtetec.media.ui.feature.controls.experience.UnmuteAction
import com.evtetec.prism.card.ComponentData

suspend fun VideoComposePlayerComponentBinder.startPlaybackContinuation(isMuted: Boolean, id: String, data: ComponentData, detail: VideoBinding, viewModel: FeatureViewModel, contentId: String) {
    // This is sent first so the audio state is already set when handleActions runs.
    viewModel.sendEvent(if (isMuted) MuteAction else UnmuteAction)
    handleActions(id, detail, viewModel, contentId, data)
}
