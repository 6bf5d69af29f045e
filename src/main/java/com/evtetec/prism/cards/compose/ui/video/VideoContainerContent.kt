package com.evtetec.prism.cards.compose.ui.video

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.evtetec.media.player.common.event.PlayerState
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel
import com.evtetec.media.ui.feature.core.composables.ToastMessage
import com.evtetec.media.ui.feature.metadata.OverflowMenuMetadataControl
import com.evtetec.media.ui.feature.overflowmenu.OverflowMenu
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData

/**
 * Renders the video container by displaying essential UI elements such as the
 * toast message and overflow menu. Renders the video player and syncs the playlist
 * when the player is visible or playback has ended, then renders the component.
 */
@Composable
fun BoxScope.renderVideoContainer(
    viewModel: FeatureViewModel, 
    videoBinder: VideoComposePlayerComponentBinder, 
    data: ComponentData, 
    cardImage: Modifier, 
    handleComponentAction: (ComponentAction?) -> Unit, 
    isVisible: State<Boolean>
) {
    // The toast and overflow menu are drawn on every composition, whether or not the player is
    // shown.
    ToastMessage(viewModel)
    OverflowMenu(viewModel, videoBinder.extraControls, OverflowMenuMetadataControl())

    // An ENDED player is still rendered, even when not visible.
    if (VideoBindComposable.isPlayerVisible(isVisible) || 
        viewModel.playerViewState.playerEvent.state == PlayerState.ENDED) {
        videoBinder.RenderPlayer(viewModel, data, cardImage)
        // Playlist sync runs only under the same condition and after RenderPlayer.
        videoBinder.syncPlaylist(viewModel, data)
    }

    // RenderComponent always runs and receives the visibility flag to pick its content.
    videoBinder.RenderComponent(data, VideoBindComposable.isPlayerVisible(isVisible), cardImage, videoBinder.cardImageState, handleComponentAction)
}
