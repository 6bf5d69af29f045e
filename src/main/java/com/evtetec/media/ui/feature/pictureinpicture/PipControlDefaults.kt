package com.evtetec.media.ui.feature.pictureinpicture

import com.evtetec.media.ui.buildingblocks.composables.OverflowMenuControlSkinProvider

/**
 * The default [OverflowMenuControlSkinProvider] used by [PipOverflowControl].
 */
public val overflowControl: OverflowMenuControlSkinProvider =
    OverflowMenuControlSkinProvider(
        skinKey = "base.overflowPipControl",
        icon = PictureInPictureDrawableIds.pipIconId
    )
