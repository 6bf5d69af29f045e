/*
 * Defines a single overflow-menu share control that builds a ShareAction from the current
 * metadata's title and share URL.
 */
package com.evtetec.media.ui.feature.share

import com.evtetec.media.ui.buildingblocks.composables.OverflowMenuControl
import com.evtetec.media.ui.buildingblocks.composables.OverflowMenuControlSkinProvider
import com.evtetec.media.ui.feature.metadata.metadataControlState

private val shareControlComponent = OverflowMenuControlSkinProvider(
    skinKey = "base.shareControl",
    icon = ShareDrawableIds.shareIconId
)

private val shareControlAction = OverflowMenuControl(
    shareControlComponent,
    iconDescription = ShareStringIds.shareLabelId,
    controlName = ShareStringIds.shareLabelId,
    actionBuilder = {
        ShareAction(title = it.metadataControlState.title, url = it.metadataControlState.shareUrl)
    },
    show = {
        !it.metadataControlState.shareUrl.isNullOrBlank()
    }
)

/**
 * Every read returns the one instance built above.
 */
val shareControl: OverflowMenuControl
    get() = shareControlAction
