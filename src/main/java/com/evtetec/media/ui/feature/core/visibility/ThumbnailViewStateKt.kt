/*
 * Reads and updates the thumbnail state stored in PlayerViewState under the
 * "base.thumbnailControl" key; the read result is nullable.
 */
package com.evtetec.media.ui.feature.core.visibility

import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

fun PlayerViewState.thumbnailControlState(): ThumbnailViewState? =
    getFeature<ThumbnailViewState>("base.thumbnailControl")

fun PlayerViewState.updateThumbnailControl(
    modifier: (ThumbnailViewState) -> ThumbnailViewState,
): PlayerViewState =
    updateFeature("base.thumbnailControl", modifier)
