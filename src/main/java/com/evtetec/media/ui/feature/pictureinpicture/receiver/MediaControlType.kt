package com.evtetec.media.ui.feature.pictureinpicture.receiver

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.feature.core.actions.PauseAction
import com.evtetec.media.ui.feature.core.actions.PlayAction
import com.evtetec.media.ui.feature.pictureinpicture.PictureInPictureDrawableIds
import com.evtetec.media.ui.feature.pictureinpicture.PictureInPictureStringIds

/**
 * The transport controls shown in the picture-in-picture window: each has its icon, its content
 * description and the player action that MediaControlReceiver sends when it is tapped.
 */
enum class MediaControlType(
    @DrawableRes val iconResId: Int,
    @StringRes val contentDescription: Int,
    val playerAction: Action2,
) {
    PLAY(PictureInPictureDrawableIds.pipPlayIconId, PictureInPictureStringIds.pipPlayLabelId, PlayAction),
    PAUSE(PictureInPictureDrawableIds.pipPauseIconId, PictureInPictureStringIds.pipPauseLabelId, PauseAction);

    companion object {
        /** An unknown ordinal falls back to PLAY. */
        fun fromOrdinal(ordinal: Int): MediaControlType = entries.getOrElse(ordinal) { PLAY }
    }
}
