/*
 * Keeps the parent's metadata feature state in step with player events. bind seeds the state under
 * base.metadataControl. After that, onEvent passes loaded video ids to the tracker and turns
 * metadata and thumbnail events into modifiers on the parent. Subclasses reuse applyMetadata, as
 * the repository-backed subclass does when a fetch succeeds.
 */
package com.evtetec.media.ui.feature.metadata

import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.actions.PlayerActions
import com.evtetec.media.ui.buildingblocks.viewmodel.BaseFeatureViewModel
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel
import com.evtetec.media.ui.buildingblocks.viewstate.FeatureStateInitializer
import com.evtetec.media.ui.feature.core.ThumbnailUrlModifier
import com.evtetec.media.ui.feature.core.visibility.thumbnailControlState
import com.evtetec.media.ui.feature.metadata.model.Metadata
import com.evtetec.media.ui.feature.metadata.tracker.MetadataTracker

/**
 * Metadata ViewModel.
 *
 * @param metadataAttributesTracker Metadata tracker.
 * @param initialState Initial metadata state.
 *
 * @see [BaseFeatureViewModel]
 */
internal open class MetadataViewModel(
    private val metadataAttributesTracker: MetadataTracker,
    private val initialState: MetadataViewState
) : BaseFeatureViewModel() {
    override fun onEvent(event: Action2) {
        // The base handler runs before these branches, and the repository subclass calls this
        // method before fetching, so a LoadContent is tracked before its fetch starts.
        super.onEvent(event)
        when {
            event is PlayerActions.LoadContent -> metadataAttributesTracker.trackId(event.videoId)
            event is MetadataUpdated -> applyMetadata(event.metadata)
            event is ThumbnailUpdated -> parent.applyModifier(ThumbnailUrlModifier(event.url))
        }
    }

    override fun bind(parent: FeatureViewModel) {
        super.bind(parent)
        // Seeds the base.metadataControl slot with initialState, so later MetadataStateModifier
        // updates under that key start from it.
        parent.applyModifier(FeatureStateInitializer("base.metadataControl", initialState))
    }

    /**
     * Apply metadata to the player view model.
     *
     * @param metadata - Metadata to update the view model with.
     */
    protected fun applyMetadata(metadata: Metadata) {
        metadata.title?.let { metadataAttributesTracker.trackTitle(it) }
        metadata.pageName?.let { metadataAttributesTracker.trackName(it) }
        // All five fields are copied as given, so a null here clears a value left by earlier
        // metadata, while the tracker calls above skip nulls.
        parent.applyModifier(
            MetadataStateModifier(
                metadata.title,
                metadata.subtitle,
                metadata.tags,
                metadata.shareUrl,
                metadata.logoUrl
            )
        )

        // Falls back to the thumbnail URL already in state, so metadata without a thumbnail keeps
        // the current image; if neither exists, the modifier gets null.
        val thumbnailUrl = metadata.thumbnail ?: parent.playerViewState.thumbnailControlState()?.url
        parent.applyModifier(ThumbnailUrlModifier(thumbnailUrl))
    }
}
