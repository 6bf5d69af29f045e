package com.evtetec.media.ui.feature.pictureinpicture

import com.evtetec.media.ui.buildingblocks.actions.Action2

/**
 * Action for picture-in-picture mode.
 */
object PictureInPictureAction : Action2
