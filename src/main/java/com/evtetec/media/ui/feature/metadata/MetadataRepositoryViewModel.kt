package com.evtetec.media.ui.feature.metadata

import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.actions.PlayerActions
import com.evtetec.media.ui.feature.metadata.tracker.MetadataTracker
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign

/**
 * Metadata Repository ViewModel.
 *
 * @param metadataRepository Metadata repository.
 * @param metadataAttributesTracker Metadata tracker.
 * @param initialState Initial metadata state.
 *
 * @see [MetadataViewModel]
 * @see [MetadataRepository]
 */
internal class MetadataRepositoryViewModel(
    private val metadataRepository: MetadataRepository?,
    metadataAttributesTracker: MetadataTracker,
    initialState: MetadataViewState = MetadataViewState()
) : MetadataViewModel(metadataAttributesTracker, initialState) {
    private var fetchDisposable: Disposable? = null

    override fun onEvent(event: Action2) {
        // The parent's handling runs first, so the id is tracked before any fetch starts.
        super.onEvent(event)
        when {
            // Without a repository, a loaded video only tracks its id and no metadata is fetched.
            event is PlayerActions.LoadContent -> if (metadataRepository != null) {
                // An earlier fetch still in flight is disposed here, so only the latest load
                // keeps a subscription.
                fetchDisposable?.let { disposables.remove(it) }
                disposables += metadataRepository
                    .fetchMetadata(event.videoId)
                    .subscribeSuccess { applyMetadata(it) }
                    .also { fetchDisposable = it }
            }
        }
    }
}
