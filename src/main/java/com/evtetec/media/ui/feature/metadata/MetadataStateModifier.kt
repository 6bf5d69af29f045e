package com.evtetec.media.ui.feature.metadata

import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureStateUpdate
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

/**
 * A state modifier that can be applied when metadata state changes.
 *
 * Used to modify the player view model state with latest metadata.
 *
 * @property tags - Tags.
 * @property subtitle - Subtitle.
 * @property title - Title.
 * @property shareUrl - Share url.
 * @property stationLogUrl - Logo url.
 *
 * @see [FeatureStateUpdate]
 */
data class MetadataStateModifier(
    private val title: String?,
    private val subtitle: String?,
    private val tags: String?,
    private val shareUrl: String?,
    private val stationLogUrl: String?
) : FeatureStateUpdate {
    /**
     * Overwrites all five fields. A null argument clears the existing value instead of keeping it.
     */
    override fun apply(current: PlayerViewState): PlayerViewState {
        // stationLogUrl is stored as logoUrl.
        return current.updateMetadataControlState {
            it.copy(
                title = title,
                subtitle = subtitle,
                tags = tags,
                shareUrl = shareUrl,
                logoUrl = stationLogUrl,
            )
        }
    }
}
