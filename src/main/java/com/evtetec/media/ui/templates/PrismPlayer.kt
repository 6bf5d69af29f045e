/*
 * Draws a video player template in Jetpack Compose: it reads view state from a FeatureViewModel,
 * lays a video surface and optional overlay controls over each other in one Box, and sends every
 * user action back to the view model. The state comes in through viewStateFlow, has its cast flag
 * replaced by the caller's value, and then goes to each control slot in the PrismPlayerControls
 * bundle. Actions from any control go through one callback to sendEvent. An error state swaps the
 * full control layout for just the error control and the navigation row. The private sample values
 * below are fixed example data.
 */
package com.evtetec.media.ui.templates

import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.paddingFromBaseline
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import com.evtetec.media.player.common.event.PlayerState
import com.evtetec.media.ui.HandleLifecycle
import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.actions.PlayerAction
import com.evtetec.media.ui.buildingblocks.composables.ControlsRow
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinThemeAccessor
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel
import com.evtetec.media.ui.buildingblocks.viewstate.AdState
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerState as PlayerUiState
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState
import com.evtetec.media.ui.feature.controls.experience.ClosedCaptionsControlViewState
import com.evtetec.media.ui.feature.controls.experience.MuteControlViewState
import com.evtetec.media.ui.feature.core.composables.PlayerSurface
import com.evtetec.media.ui.feature.core.visibility.ThumbnailViewState
import com.evtetec.media.ui.feature.metadata.MetadataPosition
import com.evtetec.media.ui.feature.metadata.MetadataViewState
import com.evtetec.media.ui.feature.navigation.NavigationViewState
import com.evtetec.media.ui.feature.overflowmenu.OverflowControlViewState
import kotlinx.collections.immutable.persistentListOf

// State prop data
private val sampleTitleMetadata =
    MetadataViewState(
        title = "Title",
        subtitle = "Tags",
    )

// State prop data
private val sampleDescriptionMetadata =
    MetadataViewState(
        title = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt " +
            "ut labore et dolore magna aliqua",
        subtitle = "Duis aute irure dolor in reprehenderit in voluptate velit esse cillum dolore eu fugiat nulla pariatur",
    )

/**
 * Sample thumbnail with show set to true, so a poster is requested.
 */
private val samplePosterImage =
    ThumbnailViewState(
        show = true,
        url = "https://media.example/images/streamingnow_16x9.jpg",
    )

/**
 * Sample state for a playing player with controls shown and matchParent set. Its feature map is
 * keyed by string ids, each mapped to that feature's own view state.
 */
private val samplePlayerState =
    PlayerViewState(
        player =
            PlayerUiState(
                showControls = true,
                status = PlayerState.PLAYING,
                duration = 237_000,
                matchParent = true,
            ),
        features =
            mapOf(
                "base.closedCaptionsControl" to ClosedCaptionsControlViewState(hasCaptions = true),
                "base.muteControl" to MuteControlViewState(isMuteEnabled = true),
                "base.metadataControl" to sampleDescriptionMetadata,
                "base.overflowControl" to OverflowControlViewState(),
                "base.navigationControl" to NavigationViewState(),
            ),
    )

/**
 * Built from samplePlayerState through updatePlayer, so it keeps that sample's features and player
 * fields and adds an AdState with isInAd true, a learn-more URL and two ad-break pairs.
 */
private val sampleLearnMoreState =
    samplePlayerState.updatePlayer(
        adState = AdState(isInAd = true, learnMoreUrl = "https://learn.more/site", adBreaks = persistentListOf(0 to true, 18 to false)),
    )

/**
 * Draws the player for one FeatureViewModel. Each slot in controls that is null or empty is
 * skipped, and skin supplies all the paddings and arrangements, so the layout can change without
 * touching this function.
 */
@Composable
fun PrismPlayer(
    viewModel: FeatureViewModel,
    modifier: Modifier = Modifier,
    showMetadata: Boolean = false,
    handleLifecycle: Boolean = true,
    isFullScreen: Boolean = false,
    controls: PrismPlayerControls = rememberPrismPlayerControls {},
    onPositioned: ((coordinates: LayoutCoordinates) -> Unit)? = null,
    skin: PrismPlayerSkin = PrismPlayerSkin(),
    isCastSupported: Boolean = false,
) {
    // Lifecycle hookup happens only when handleLifecycle is true. With false, this function
    // attaches nothing to the lifecycle.
    if (handleLifecycle) HandleLifecycle(viewModel)

    // collectAsState recomposes this function on each new emission, so every control below always
    // draws the latest state.
    val featureViewState by viewModel.viewStateFlow.collectAsState()
    // The caller's isCastSupported always replaces the flag from the flow. For example, if the
    // flow says true and the parameter is false, every control sees false.
    val viewState = featureViewState.copy(player = featureViewState.player.copy(isCastSupported = isCastSupported))
    val playerViewState = viewState.player

    // One shared callback, so every control's action reaches the view model the same way.
    val onAction: (Action2) -> Unit = { action ->
        viewModel.sendEvent(action)
    }

    // The accessibility state description follows showControls. When controls toggle, the spoken
    // description switches between the shown and hidden strings.
    val playerDescription =
        stringResource(
            id =
                when (playerViewState.showControls) {
                    true -> TemplatesStringIds.controlsShownId
                    false -> TemplatesStringIds.controlsHiddenId
                },
        )

    // Resolved here because stringResource must be called in composable scope. It is applied later
    // as the seek bar's content description.
    val playerTitle = stringResource(id = TemplatesStringIds.playerDescriptionId)

    // Aspect ratio changes are animated rather than applied at once. Only the surface's size uses
    // this animated value. The surface's aspectRatio argument and the error control get the raw
    // target.
    val playerAspectRatio by animateFloatAsState(
        targetValue = playerViewState.aspectRatio,
        label = "Aspect Ratio Animation",
    )

    // In a Box, later children are drawn on top of earlier ones, so the order below sets the
    // stacking. A tap anywhere not consumed by a child control sends PlayerAction. fillMaxHeight
    // is added only when matchParent is true.
    Box(
        modifier =
            modifier
                .clickable(onClick = { viewModel.sendEvent(PlayerAction) })
                .fillMaxWidth()
                .background(PlayerSkinThemeAccessor.colorScheme.background)
                .then(
                    when (playerViewState.matchParent) {
                        // Without matchParent the Box wraps its content height, which is mostly
                        // the aspect-ratio-sized surface.
                        true -> Modifier.fillMaxHeight()
                        else -> Modifier
                    },
                )
                .semantics { stateDescription = playerDescription },
        contentAlignment = Alignment.TopStart,
    ) {
        // Whenever the surface's platform views change, they are handed to the view model. Any of
        // them may be null, and the nullable types are passed through unchanged.
        PlayerSurface(
            onViewsChanged = { surfaceView: SurfaceView?, subtitleFrameView: View?, aspectRatioFrameView: ViewGroup? ->
                viewModel.attachViews(
                    surface = surfaceView,
                    subtitleView = subtitleFrameView,
                    adsViewGroup = aspectRatioFrameView,
                )
            },
            modifier = Modifier
                .aspectRatio(playerAspectRatio)
                .align(Alignment.Center)
                .then(onPositioned?.let { Modifier.onGloballyPositioned(it) } ?: Modifier),
            enableCrop = playerViewState.enableCrop,
            aspectRatio = playerViewState.aspectRatio,
        )

        // Drawn after the surface and sized to the whole Box, so a shown thumbnail covers the
        // video.
        controls.thumbnail?.Render(
            viewState,
            onAction,
            Modifier
                .matchParentSize()
                .align(Alignment.Center),
        )

        // Sits above the thumbnail and below every control, so controls draw over the gradient.
        controls.controlsGradient(viewState, Modifier.matchParentSize())

        // This flag picks one of two layouts. In the error layout, no metadata, ad, experience,
        // transport, learn-more or seek-bar control is drawn.
        when (viewState.hasErrorControl) {
            true -> {
                // The error control keeps the target aspect ratio and is centred over the surface.
                controls.errorControl?.Render(viewState, onAction, Modifier.aspectRatio(playerViewState.aspectRatio).align(Alignment.Center))

                // Navigation stays available in the error state, pinned top-start with the same
                // start padding as the normal top row.
                ControlsRow(
                    viewState,
                    controls.navigationControls,
                    onAction,
                    Modifier
                        .align(Alignment.TopStart)
                        .padding(start = skin.topControlsPaddingStart),
                    Arrangement.Start,
                )
            }
            else -> {
                // Top bar, from left to right: navigation, then a flexible middle area for
                // metadata and ads, then experience controls.
                Row(
                    modifier =
                        Modifier
                            .align(Alignment.TopStart)
                            .padding(start = skin.topControlsPaddingStart)
                            .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    ControlsRow(
                        viewState,
                        controls.navigationControls,
                        onAction,
                        Modifier,
                        Arrangement.Start,
                    )

                    // weight(1f) gives this inner row all the width the other two children leave,
                    // which pushes the experience controls to the trailing edge.
                    Row(
                        modifier = Modifier.weight(1f)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The same metadata component is rendered twice, once at TOP and once at
                        // BOTTOM. The position argument lets it decide what each spot shows. The
                        // logo follows matchParent, and the overflow follows showMetadata.
                        controls.metadataComponent?.Render(
                            position = MetadataPosition.TOP,
                            playerViewState = viewState,
                            showLogo = playerViewState.matchParent,
                            showOverflow = showMetadata,
                            modifier = Modifier.padding(skin.topMetadataPaddingAll),
                        )

                        // Ad controls read adProgress straight from the view model, not from
                        // viewState.
                        controls.adControls?.Render(
                            playerViewState = viewState,
                            adProgress = viewModel.adProgress,
                            onControlClick = onAction,
                            modifier =
                                Modifier
                                    .padding(start = skin.adControlsPaddingTop, top = skin.adControlsPaddingTop)
                                    .fillMaxWidth(),
                        )
                    }

                    // An empty experience list skips the whole row, so its top and end padding add
                    // no space.
                    if (controls.experienceControls.isNotEmpty()) {
                        ControlsRow(
                            viewState,
                            controls.experienceControls,
                            onAction,
                            Modifier
                                .padding(
                                    top = skin.experienceControlsPaddingTop,
                                    end = skin.topControlsPaddingEnd,
                                ),
                            skin.experienceControlsArrangement,
                        )
                    }
                }

                // Centre block: an optional information control above the transport row.
                Column(
                    modifier = Modifier.fillMaxWidth().align(Alignment.Center),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // paddingFromBaseline sets the gap from the text baseline to the bottom edge,
                    // not from the layout bounds.
                    controls.informationControl?.Render(
                        viewState,
                        onAction,
                        Modifier
                            .align(Alignment.CenterHorizontally)
                            .paddingFromBaseline(bottom = skin.infoControlPaddingBottom),
                    )

                    // As at the top, an empty transport list leaves out the row.
                    if (controls.transportControls.isNotEmpty()) {
                        ControlsRow(
                            viewState,
                            controls.transportControls,
                            onAction,
                            Modifier.fillMaxWidth(),
                            skin.transportControlsArrangement,
                        )
                    }
                }

                // Bottom block, inset by the same horizontal padding on both sides: a row with
                // metadata and learn-more, then the seek bar.
                Column(
                    modifier =
                        Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .padding(
                                start = skin.bottomControlsPaddingHorizontal,
                                end = skin.bottomControlsPaddingHorizontal,
                            ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        controls.metadataComponent?.Render(
                            position = MetadataPosition.BOTTOM,
                            playerViewState = viewState,
                            showLogo = playerViewState.matchParent,
                            showOverflow = showMetadata,
                            modifier = Modifier.padding(skin.bottomMetadataPaddingAll),
                        )

                        // The spacer takes the free width, so learn-more sits at the row's end
                        // whatever the metadata's width.
                        Spacer(Modifier.weight(1f))

                        controls.learnMoreControl?.Render(
                            viewState,
                            onAction,
                            Modifier.padding(bottom = skin.learnMoreControlPaddingBottom),
                        )
                    }

                    // The seek bar reads position from viewModel.progress, not from viewState, and
                    // is called through lowercase render, unlike the other slots.
                    controls.seekBarControl?.render(
                        playerViewState = viewState,
                        position = viewModel.progress,
                        onControlClick = onAction,
                        modifier =
                            Modifier
                                .align(Alignment.CenterHorizontally)
                                .fillMaxWidth()
                                .semantics {
                                    // The string resolved earlier as playerTitle becomes the seek
                                    // bar's spoken label.
                                    contentDescription = playerTitle
                                },
                    )
                }
            }
        }
    }
}
