/*
 * Renders an inline video player with a thumbnail, an error view, a loading indicator and four
 * experience controls for mute and closed captions. Each experience control is restyled with a
 * circular background. StackedPrismPlayer hands PrismPlayerContent the view model, a control set
 * built through rememberPrismPlayerControls, and a skin with 12 dp spacing. Styling works by
 * copying: each control gets a skin provider that wraps its existing one and adds a circle shape
 * and scrim colour.
 */
package com.evtetec.prism.cards.compose.ui.video

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.theme.defaults.ColorPalette
import com.evtetec.media.ui.buildingblocks.composables.IconButtonPlayerControl
import com.evtetec.media.ui.buildingblocks.theme.IconButtonPlayerControlSkin
import com.evtetec.media.ui.buildingblocks.theme.withSkin
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel
import com.evtetec.media.ui.feature.controls.experience.closedCaptionsOffControl
import com.evtetec.media.ui.feature.controls.experience.closedCaptionsOnControl
import com.evtetec.media.ui.feature.controls.experience.muteOffControl
import com.evtetec.media.ui.feature.controls.experience.muteOnControl
import com.evtetec.media.ui.feature.controls.transport.composables.LoadingTransportControl
import com.evtetec.media.ui.feature.core.composables.ThumbnailControl
import com.evtetec.media.ui.feature.error.composables.ErrorControl
import com.evtetec.media.ui.templates.PrismPlayerContent
import com.evtetec.media.ui.templates.PrismPlayerControlsBuilder
import com.evtetec.media.ui.templates.PrismPlayerSkin
import com.evtetec.media.ui.templates.rememberPrismPlayerControls

/**
 * Provides custom stacked Prism Player UI composition.
 */
@Composable
internal fun StackedPrismPlayer(
    playerViewModel: FeatureViewModel,
    aspectRatio: Float,
    modifier: Modifier
) {
    // Width fills the parent and aspectRatio then derives the height, so a 16/9 ratio in a 360 dp
    // wide slot gives about 202.5 dp.
    PrismPlayerContent(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .aspectRatio(aspectRatio)
            .testTag("composeStackedInlinePlayer"),
        viewModel = playerViewModel,
        controls = rememberPrismPlayerControls {
            rememberPlayerControls(this)
        },
        playerSkin = defaultStackedLayout()
    )
}

private fun rememberPlayerControls(builder: PrismPlayerControlsBuilder) {
    // Reset runs first so that each set and add call below applies on top of the builder's reset
    // state.
    builder.reset()
    builder.setThumbnail(ThumbnailControl())
    builder.setErrorControl(ErrorControl)
    builder.setLoadingControl(LoadingTransportControl())

    // All four controls get the same rounded style, so mute and captions look alike in both their
    // on and off states.
    builder.addExperienceControls(
        muteOnControl.withRoundedStyle(),
        muteOffControl.withRoundedStyle(),
        closedCaptionsOnControl.withRoundedStyle(),
        closedCaptionsOffControl.withRoundedStyle()
    )
    builder.setControlsGradient(
        StackedPrismPlayerSingletons.stackedPlayerOverlay
    )
}

/**
 * Experience controls sit 12 dp from the top, spaced 12 dp apart and pushed to the end edge;
 * bottom controls get 12 dp of side padding.
 */
private fun defaultStackedLayout() = PrismPlayerSkin(
    experienceControlsPaddingTop = 12.dp,
    bottomControlsPaddingHorizontal = 12.dp,
    experienceControlsArrangement = Arrangement.spacedBy(12.dp, Alignment.End),
)

/**
 * Keeps every other field of the control and swaps in a skin provider derived from the current one
 * through withSkin, whose lambda passes the skin through withCircleShape.
 */
private fun IconButtonPlayerControl.withRoundedStyle() =
    copy(
        skinProvider = skinProvider.withSkin {
            it.withCircleShape()
        }
    )

/**
 * Only the shape and background colour change; the rest of the skin is copied unchanged.
 */
private fun IconButtonPlayerControlSkin.withCircleShape() =
    copy(
        backgroundShape = CircleShape,
        backgroundColor = ColorPalette.scrimStronger
    )
