package com.evtetec.media.ui.feature.pictureinpicture

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.evtetec.media.ui.buildingblocks.composables.OverflowMenuControl
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState
import com.evtetec.media.ui.feature.pictureinpicture.extensions.canEnterPictureInPicture

/**
 * A reusable PiP overflow menu control with Context-aware visibility.
 *
 * Visibility logic (via [shouldShow] override):
 * - the base visibility check with the given shouldShow predicate passes
 * - [canEnterPictureInPicture] returns true (uses the Context from LocalContext)
 *
 * @param shouldShow Predicate to determine if the PiP button should be shown.
 *
 * @see [overflowControl] for more information on skinning this control.
 */
class PipOverflowControl(
    shouldShow: (PlayerViewState) -> Boolean,
) : OverflowMenuControl(
    skinProvider = overflowControl,
    iconDescription = PictureInPictureStringIds.pipTitleId,
    controlName = PictureInPictureStringIds.pipTitleId,
    action = PictureInPictureAction,
    show = shouldShow
) {
    // The Context check needs the composition, so it is done here rather than in the predicate.
    @Composable
    override fun shouldShow(playerViewState: PlayerViewState): Boolean =
        super.shouldShow(playerViewState) && LocalContext.current.canEnterPictureInPicture()
}
