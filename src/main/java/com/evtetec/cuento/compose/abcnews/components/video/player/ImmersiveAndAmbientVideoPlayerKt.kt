/*
 * Draws a Compose video player: a box locked to a given aspect ratio that collects the view
 * model's state flow. In order from back to front, it stacks the player surface, an optional
 * gradient overlay, an optional thumbnail and a row of transport controls. A tap anywhere on the
 * box sends PlayerAction to the view model. The thumbnail and every control render from the same
 * collected state and send their events back through viewModel::sendEvent. MediaGradientOverlay
 * chooses top, bottom or centered styling from the alignment in MediaGradientValues, and the top
 * and bottom cases draw a vertical gradient through SurfaceBackground.
 */
package com.evtetec.cuento.compose.abcnews.components.video.player

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.evtetec.media.player.common.event.PlayerState as PlaybackState
import com.evtetec.media.ui.HandleLifecycle
import com.evtetec.media.ui.buildingblocks.actions.PlayerAction
import com.evtetec.media.ui.buildingblocks.composables.Control
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerState
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState
import com.evtetec.media.ui.feature.controls.experience.MuteControlViewState
import com.evtetec.media.ui.feature.controls.transport.composables.LoadingTransportControl
import com.evtetec.media.ui.feature.controls.transport.composables.pauseControl
import com.evtetec.media.ui.feature.controls.transport.composables.playControl
import com.evtetec.media.ui.feature.core.composables.PlayerSurface
import com.evtetec.media.ui.feature.core.composables.ThumbnailControl
import com.evtetec.media.ui.feature.core.visibility.ThumbnailViewState
import com.evtetec.media.ui.feature.metadata.MetadataViewState
import com.evtetec.cuento.compose.abcnews.components.video.player.data.MediaGradientValues
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

private val DefaultMetadata: MetadataViewState = MetadataViewState(title = "Title", tags = "Tags")

private val PlaceholderThumbnail: ThumbnailViewState =
    ThumbnailViewState(true, "https://images.example/streaming_now_16x9.jpg")

private val InitialViewState: PlayerViewState = PlayerViewState(
    PlayerState(showControls = true, status = PlaybackState.PLAYING),
    mapOf(
        "base.muteControl" to MuteControlViewState(isMuteEnabled = true),
        "base.metadataControl" to DefaultMetadata,
    ),
)

@Composable
public fun ImmersiveAndAmbientVideoPlayer(
    viewModel: FeatureViewModel,
    modifier: Modifier = Modifier,
    controls: ImmutableList<Control> = persistentListOf(LoadingTransportControl(), playControl, pauseControl),
    thumbnail: Control? = ThumbnailControl(),
    aspectRatio: Float = 16f / 9f,
    showGradientOverlay: Boolean = true,
    gradientValues: MediaGradientValues = MediaGradientValues(),
) {
    HandleLifecycle(viewModel)
    // Reading value from collectAsState subscribes this composable, so every new emission from
    // viewStateFlow recomposes the whole player with the latest PlayerViewState.
    val state: PlayerViewState = viewModel.viewStateFlow.collectAsState().value
    // Box children draw in the order they are declared, so the surface is at the back, then the
    // gradient, then the thumbnail, with the controls on top where they stay tappable.
    Box(
        modifier = modifier
            .aspectRatio(aspectRatio)
            .clickable { viewModel.sendEvent(PlayerAction) }
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .testTag("videoPlayer"),
    ) {
        val matchParent = state.player.matchParent
        val playerAspectRatio = state.player.aspectRatio
        // The outer box snaps to a new aspectRatio at once, while the surface inside animates
        // toward it. On the first composition the animation starts at the given value, so nothing
        // moves.
        val animatedAspectRatio: Float = animateFloatAsState(aspectRatio).value
        // Two ratios are in play here: the animated container ratio sizes the surface, and the
        // player's own ratio and crop flag from state are passed on separately. onViewsChanged
        // hands the surface, subtitle and container views to the view model.
        PlayerSurface(
            onViewsChanged = { surface, subtitles, container -> viewModel.attachViews(surface, subtitles, container) },
            modifier = Modifier.aspectRatio(animatedAspectRatio).align(Alignment.Center),
            enableCrop = matchParent,
            aspectRatio = playerAspectRatio,
        )
        if (showGradientOverlay) {
            MediaGradientOverlay(gradientValues, Modifier.aspectRatio(aspectRatio))
        }
        RenderThumbnail(thumbnail, state, viewModel)
        // Controls appear only when the state asks for them and the list has at least one entry,
        // so an empty list never produces an empty Row.
        if (state.player.showControls && !controls.isEmpty()) {
            PlayerControls(controls, viewModel, state)
        }
    }
}

@Composable
public fun MediaGradientOverlay(mediaGradientValues: MediaGradientValues, modifier: Modifier) {
    val noPadding = 0.dp
    // The gradient is padded on the side opposite to where it is aligned.
    val (topPadding, bottomPadding) = when (mediaGradientValues.alignment) {
        // With TopCenter and a gradientVerticalPadding of 40.dp, this gives top 0.dp and bottom
        // 40.dp.
        Alignment.TopCenter -> 0.dp to mediaGradientValues.gradientVerticalPadding
        Alignment.BottomCenter -> mediaGradientValues.gradientVerticalPadding to noPadding
        else -> noPadding to noPadding
    }
    val overlayModifier = modifier
        .padding(start = 0.dp, top = topPadding, bottom = bottomPadding)
        .testTag("mediaOverlayGradient")
    // Any alignment other than TopCenter or BottomCenter, such as CenterStart, gets no padding and
    // a flat centeredGradientBackgroundColor instead of a gradient.
    when (mediaGradientValues.alignment) {
        Alignment.TopCenter -> {
            val colors = mediaGradientValues.topColorList
            // Keying remember on the color list converts it once per distinct list, so
            // recompositions with the same list reuse the same immutable copy.
            SurfaceBackground(overlayModifier, remember(colors) { colors.toImmutableList() })
        }
        Alignment.BottomCenter -> {
            val colors = mediaGradientValues.bottomColorList
            SurfaceBackground(overlayModifier, remember(colors) { colors.toImmutableList() })
        }
        else -> Surface(
            modifier = overlayModifier.background(mediaGradientValues.centeredGradientBackgroundColor),
            color = Color.Transparent,
        ) {}
    }
}

@Composable
private fun BoxScope.PlayerControls(
    controls: ImmutableList<Control>,
    viewModel: FeatureViewModel,
    state: PlayerViewState,
) {
    // wrapContentWidth keeps the row only as wide as its controls, and it is pinned 25.dp in from
    // the bottom-left corner of the player box.
    Row(
        modifier = Modifier
            .wrapContentWidth()
            .align(Alignment.BottomStart)
            .padding(start = 25.dp, bottom = 25.dp)
            .testTag("videoPlayerControls"),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        for (control in controls) {
            // Each control gets a plain Modifier, so it sizes itself within the row.
            control.Render(state, viewModel::sendEvent, Modifier)
        }
    }
}

@Composable
private fun BoxScope.RenderThumbnail(
    thumbnail: Control?,
    state: PlayerViewState,
    viewModel: FeatureViewModel,
) {
    if (thumbnail != null) {
        // matchParentSize makes the thumbnail cover the whole box without changing the size the
        // box measures from its other children.
        thumbnail.Render(
            state,
            viewModel::sendEvent,
            Modifier.matchParentSize().align(Alignment.Center).testTag("videoPlayerShutterThumbnail"),
        )
    }
}

@Composable
public fun SurfaceBackground(modifier: Modifier, color: ImmutableList<Color>) {
    // The Surface color is transparent, so only the vertical gradient brush is visible, with its
    // colors spread evenly from top to bottom.
    Surface(
        modifier = modifier.background(Brush.verticalGradient(color)),
        color = Color.Transparent,
    ) {}
}
