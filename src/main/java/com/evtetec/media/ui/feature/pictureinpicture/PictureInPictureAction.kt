package com.evtetec.media.ui.feature.pictureinpicture

import com.evtetec.media.ui.buildingblocks.actions.Action

/**
 * Action for picture-in-picture mode.
 */
object PictureInPictureAction : Action
