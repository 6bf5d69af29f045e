package com.evtetec.media.ui.feature.share

import com.evtetec.media.ui.buildingblocks.composables.OverflowMenuControl
import com.evtetec.media.ui.buildingblocks.composables.OverflowMenuControlSkinProvider
import com.evtetec.media.ui.feature.metadata.metadataControlState

private val shareControlComponent = OverflowMenuControlSkinProvider(
    skinTag = "base.shareControl",
    iconDrawable = ShareDrawableIds.shareIconId
)

/**
 * Hidden when the metadata url is null, empty or whitespace; the action copies title and url from
 * the same metadata.
 */
private val shareControlAction = OverflowMenuControl(
    shareControlComponent,
    iconDescription = ShareStringIds.shareLabelId,
    controlName = ShareStringIds.shareLabelId,
    action = {
        ShareAction(title = it.metadataControlState.title, url = it.metadataControlState.url)
    },
    showPredicate = {
        !it.metadataControlState.url.isNullOrBlank()
    }
)

/**
 * Returns the same shared instance on every call.
 */
fun getShareControl(): OverflowMenuControl {
    return shareControlAction
}
