/*
 * Lays out a compact horizontal video strip that reads its state from a FeatureViewModel and sends
 * every control click back to it through sendEvent. The left Box stacks the player surface and its
 * overlays at a 16:9 ratio and a fixed fraction of the screen width. The right Column takes the
 * remaining width and holds metadata and side controls. The strip's height is worked out from that
 * same width fraction, so the row is exactly as tall as the video. The private view states at the
 * end describe buffering, in-ad and failed player states.
 */
package com.evtetec.cuento.compose.abcnews.components.video.player.sticky

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.helper.isLandscape
import com.evtetec.media.player.common.event.PlayerState
import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.actions.PlayerAction
import com.evtetec.media.ui.buildingblocks.composables.ControlsRow
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinThemeAccessor
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel
import com.evtetec.media.ui.buildingblocks.viewstate.AdState
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerState as PlayerUiState
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState
import com.evtetec.media.ui.feature.controls.experience.MuteControlViewState
import com.evtetec.media.ui.feature.core.composables.PlayerSurface
import com.evtetec.media.ui.feature.core.visibility.ThumbnailViewState
import com.evtetec.media.ui.feature.error.ErrorControlViewState
import com.evtetec.media.ui.feature.metadata.MetadataViewState
import com.evtetec.media.ui.feature.navigation.NavigationViewState
import com.evtetec.media.ui.templates.TemplatesLayoutIds
import com.evtetec.media.ui.templates.TemplatesStringIds
import com.evtetec.prism.cards.compose.helper.applyEdgeToEdge
import kotlinx.collections.immutable.persistentListOf

/**
 * Each nullable entry in controls is drawn only when it is set, and an empty control list skips
 * its ControlsRow, so callers choose which pieces appear.
 */
@Composable
fun StickyVideoPlayer(
    modifier: Modifier = Modifier,
    controls: StickyPlayerControls = rememberStickyPlayerControls({}),
    viewModel: FeatureViewModel,
    skin: StickyPlayerSkin = StickyPlayerSkin()
) {
    // This flag is used only to pick the side-controls arrangement, together with isLandscape.
    val tabletPortrait = booleanResource(id = TemplatesLayoutIds.leadImmersiveFixedRatioId)
    // collectAsState recomposes this function whenever viewStateFlow emits, and .value reads the
    // latest state for this pass.
    val state = viewModel.viewStateFlow.collectAsState().value
    // Every overlay shares this dispatcher, so clicks from the thumbnail, controls, error, ad and
    // learn-more views all arrive as events on the same view model.
    val execute = { action: Action2 -> viewModel.sendEvent(action) }
    val videoControlsContentDescription = getControlsContentDescription(state)

    // The row fills the width, and its height comes from applyMaxHeight, so the video Box and the
    // Column share one height.
    Row(
        modifier = modifier
            .background(PlayerSkinThemeAccessor.stickyColorScheme.background)
            .fillMaxWidth()
            .applyMaxHeight()
            .clickable(enabled = false, onClick = {})
            .testTag("composeStickyPlayer"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Box draws its children in declaration order, so the surface is at the bottom, the
        // thumbnail covers it, and controls, error or ad views sit on top. The state description
        // tells accessibility services whether the controls are shown.
        Box(
            modifier = Modifier
                .semantics(mergeDescendants = false) {
                    stateDescription = videoControlsContentDescription
                }
                .focusable()
        ) {
            // always need a player surface
            PlayerSurface(
                onViewsChanged = { surface, subtitles, container -> viewModel.attachViews(surface, subtitles, container) },
                modifier = Modifier
                    .clickable(onClick = { viewModel.sendEvent(PlayerAction) })
                    .applyFillWidth()
                    .aspectRatio(16f / 9f)
                    .testTag("videoPlayer"),
                enableCrop = state.player.enableCrop,
                aspectRatio = state.player.aspectRatio,
                false,
                false,
                false
            )
            // The thumbnail uses the same width fraction and 16:9 ratio as the surface, so it
            // covers the video area exactly.
            controls.thumbnail?.Render(
                playerViewState = state,
                onControlClick = execute,
                modifier = Modifier
                    .applyFillWidth()
                    .aspectRatio(16f / 9f)
            )
            // Playback controls give way to the error control, so the two never overlap on screen.
            if (controls.playerControls.isNotEmpty() && !state.hasErrorControl) {
                ControlsRow(
                    state = state,
                    controls = controls.playerControls,
                    onControlClick = execute,
                    modifier = Modifier
                        .applyFillWidth()
                        .aspectRatio(16f / 9f),
                    horizontalArrangement = Arrangement.spacedBy(skin.playerControlsArrangementSpace, skin.playerControlsArrangement),
                )
            }
            // When the state reports an error control, it is centred over the video, and the ad
            // and learn-more overlays below are skipped.
            if (state.hasErrorControl) {
                controls.errorControl?.Render(
                    playerViewState = state,
                    onControlClick = execute,
                    modifier = Modifier
                        .aspectRatio(16f / 9f)
                        .align(Alignment.Center)
                )
            }
            // Ad controls and the learn-more link appear only when no error is shown, which keeps
            // them separate from the error branch above.
            if (!state.hasErrorControl) {
                controls.adControls?.Render(
                    playerViewState = state,
                    adProgress = viewModel.adProgress,
                    onControlClick = execute,
                    modifier = Modifier.padding(start = skin.startAdControlsPadding, top = skin.topAdControlsPadding)
                )
                controls.learnMoreControl?.Render(
                    playerViewState = state,
                    onControlClick = execute,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = skin.learnMoreControlPaddingEnd, bottom = skin.learnMoreControlPaddingBottom)
                )
            }
        }
        // weight(1f) gives this Column whatever width the Box leaves. In portrait on a 400dp-wide
        // screen, the Box takes 240dp and the Column gets the remaining 160dp.
        Column (
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The metadata takes all the vertical space left above the side controls, and its
            // clicks are ignored through an empty handler.
            controls.metadataComponent?.Render(
                playerViewState = state,
                onControlClick = {},
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        start = skin.startMetadataPadding,
                        end = skin.endMetadataPadding,
                        top = skin.topMetadataPadding,
                        bottom = skin.bottomMetadataPadding
                    )
            )
            if (controls.sideControls.isNotEmpty()) {
                // In landscape, or when the tablet-portrait resource is true, one arrangement from
                // the skin is used; otherwise the portrait arrangement is used.
                ControlsRow(
                    state = state,
                    controls = controls.sideControls,
                    onControlClick = execute,
                    modifier = Modifier
                        .applyEdgeToEdge(false)
                        .padding(
                            start = skin.startControlsPadding,
                            end = skin.endControlsPadding,
                            top = skin.topControlsPadding,
                            bottom = skin.bottomControlsPadding
                        )
                        .align(Alignment.CenterHorizontally),
                    horizontalArrangement = if (isLandscape() || tabletPortrait) skin.sideControlsArrangementLandscapeOrTablet else skin.sideControlsArrangementPortrait
                )
            }
        }
    }
}

/**
 * Picks the shown or hidden string from state.player.showControls, so the announced description
 * follows the controls' visibility on each recomposition.
 */
@Composable
private fun getControlsContentDescription(state: PlayerViewState): String {
    return stringResource(
        id = if (state.player.showControls) {
            TemplatesStringIds.controlsShownId
        } else {
            TemplatesStringIds.controlsHiddenId
        }
    )
}

private fun Modifier.applyMaxHeight(): Modifier = composed {
    // The height is the screen width times 9/16 times the width fraction from applyFillWidth. On a
    // 400dp portrait screen that is 400 × 0.5625 × 0.6 = 135dp, which is the height of a
    // 240dp-wide 16:9 video. On an 800dp landscape screen it is 800 × 0.5625 × 0.28 = 126dp.
    val portraitHeight = (LocalConfiguration.current.screenWidthDp * 0.5625f * 0.6f).dp
    val landscapeHeight = (LocalConfiguration.current.screenWidthDp * 0.5625f * 0.28f).dp
    height(if (isLandscape()) landscapeHeight else portraitHeight)
}

/**
 * These fractions must match the 0.6 and 0.28 factors in applyMaxHeight; if only one changes, the
 * row height no longer fits the 16:9 video.
 */
private fun Modifier.applyFillWidth(): Modifier = composed {
    fillMaxWidth(if (isLandscape()) 0.28f else 0.6f)
}

/**
 * Stored under the metadata key in bufferingViewState, so both states built from it carry the same
 * metadata.
 */
private val sampleMetadata = MetadataViewState(
    title = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua",
    subtitle = "Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat",
    tags = "Duis aute irure dolor in reprehenderit in voluptate velit esse cillum dolore eu fugiat nulla pariatur",
)

private val sampleThumbnail = ThumbnailViewState(show = true, url = "https://media.example/images/sample_thumbnail_16x9.jpg")

private val loadingErrorState = ErrorControlViewState(
    title = "Loading Error",
    message = "We’re having issues loading\nthis screen at the moment.",
    code = null,
    buttonText = "Retry"
)

/**
 * The base state for the other two. The features map is keyed by string control ids, and each
 * value is that control's view state.
 */
private val bufferingViewState = PlayerViewState(
    player = PlayerUiState(
        status = PlayerState.BUFFERING,
    ),
    features = mapOf(
        "base.muteControl" to MuteControlViewState(
            isMuteEnabled = true
        ),
        "base.metadataControl" to sampleMetadata,
        "base.navigationControl" to NavigationViewState(),
        "base.thumbnailControl" to sampleThumbnail
    ),
)

/**
 * Starts from the buffering state and passes an AdState that marks the player as in an ad and sets
 * a learn-more URL.
 */
private val learnMoreViewState = bufferingViewState.updatePlayer(
    adState = AdState(
        isInAd = true,
        learnMoreUrl = "https://learn.more/site",
        adBreaks = persistentListOf(0 to true, 18 to false)
    )
)

/**
 * Adding a pair to the features map with + builds a new map that includes the error control entry,
 * and that copy then gets the FAILED status.
 */
private val failedViewState = bufferingViewState.copy(
    features = (bufferingViewState.features + ("base.errorControl" to loadingErrorState))
).updatePlayer(
    status = PlayerState.FAILED
)
