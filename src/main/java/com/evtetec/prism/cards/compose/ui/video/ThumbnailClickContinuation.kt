/*
 * Handles a thumbnail click by passing the data, the possibly null action, the binding and the
 * view model straight to handleComponentAction.
 */
package com.evtetec.prism.cards.compose.ui.video

import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData

fun VideoComposePlayerComponentBinder.thumbnailClick(
    data: ComponentData,
    action: ComponentAction?,
    params: VideoBinding,
    viewModel: FeatureViewModel
) {
    handleComponentAction(data, action, params, viewModel)
}
