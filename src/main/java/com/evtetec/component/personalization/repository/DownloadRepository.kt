/*
 * Turns a component's download personalization state into Rx streams of StateValue<DownloadState>,
 * and delegates the real work to a DownloadPersonalizationRepository. Each per-component entry
 * point first reads the component's ContentKey state, and an absent state gives an
 * illegal-argument error stream instead. Cancel and delete share setRemoveDownload, which does
 * nothing while a change is pending. download picks a one-shot lookup, a live stream or nothing
 * from the current state. observeDownloadStates maps global download actions to states keyed by
 * reference.
 */
package com.evtetec.component.personalization.repository

import com.evtetec.component.personalization.DownloadAction
import com.evtetec.extension.rx.andThenJust
import com.evtetec.model.core.ModelReference
import com.evtetec.model.core.DownloadState
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.findModelDescriptor
import com.evtetec.prism.card.findPersonalizationState
import com.evtetec.prism.card.personalization.ContentKey
import com.evtetec.prism.card.personalization.StateKey.StateValue
import com.evtetec.throwable.illegalArgumentMaybe
import com.evtetec.throwable.illegalArgumentObservable
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

class DownloadRepository(private val downloadPersonalizationRepository: DownloadPersonalizationRepository) {

    fun cancelDownload(componentData: ComponentData<*>) =
        componentData.setRemoveDownload(downloadPersonalizationRepository::cancelDownload)

    fun deleteDownload(componentData: ComponentData<*>) =
        componentData.setRemoveDownload(downloadPersonalizationRepository::deleteDownload)

    /**
     * Traced per state: Empty looks up the stored state once and goes on observing only if it is
     * paused or failed. Updating emits nothing, and Loading subscribes to live updates. A Value of
     * INCOMPLETE_PAUSED or COMPLETE_ERROR keeps observing, while any other Value completes empty.
     */
    fun download(componentData: ComponentData<*>): Observable<StateValue<DownloadState>> =
        componentData.findPersonalizationState(ContentKey)?.let { downloadState ->
            when (downloadState) {
                is StateValue.Empty -> componentData.fetchDownloadThenObserve()
                is StateValue.Updating -> Observable.empty()
                is StateValue.Loading -> componentData.observeDownloadStateValues()
                is StateValue.Value -> observeIfInterrupted(downloadState.data, componentData)
            }
        } ?: illegalArgumentObservable("Cannot set remove download for $componentData")

    /**
     * Cancel and Remove map to Loading rather than to a final value. Add maps to COMPLETE_SUCCESS
     * and Downloading to INCOMPLETE_EXECUTING, and each result is paired with the action's
     * reference.
     */
    fun observeDownloadStates(): Observable<Pair<ModelReference.TypedReference<*>, StateValue<DownloadState>>> = downloadPersonalizationRepository
        .observeDownloadActions()
        .map { downloadPersonalizationChange ->
            downloadPersonalizationChange.reference to when (downloadPersonalizationChange) {
                is DownloadAction.Add -> StateValue.Value(DownloadState.COMPLETE_SUCCESS)
                is DownloadAction.Cancel -> StateValue.Loading<DownloadState>()
                is DownloadAction.Downloading -> StateValue.Value(DownloadState.INCOMPLETE_EXECUTING)
                is DownloadAction.Remove -> StateValue.Loading<DownloadState>()
            }
        }

    /**
     * Ignores the state's value: whenever a ContentKey state exists it emits COMPLETE_ERROR once
     * without calling the backend.
     */
    fun forceFailToStartDownload(componentData: ComponentData<*>) =
        componentData.findPersonalizationState(ContentKey)?.let {
            Maybe.just<StateValue<DownloadState>>(StateValue.Value(DownloadState.COMPLETE_ERROR))
        } ?: illegalArgumentMaybe("Cannot start download for $componentData")

    // Only paused or failed downloads keep being observed.
    private fun observeIfInterrupted(
        downloadState: DownloadState,
        componentData: ComponentData<*>
    ): Observable<StateValue<DownloadState>> =
        if (downloadState == DownloadState.INCOMPLETE_PAUSED || downloadState == DownloadState.COMPLETE_ERROR)
            componentData.observeDownloadStateValues()
        else
            Observable.empty()

    /**
     * Example: an Updating or Loading state yields an empty Maybe and no backend call, so a
     * repeated request during a pending change is dropped. Empty or Value runs the action on the
     * component's model descriptor and then emits Loading.
     */
    private fun ComponentData<*>.setRemoveDownload(downloadAction: (ModelReference.TypedReference<*>?) -> Completable) =
        findPersonalizationState(ContentKey)?.let { removeDownloadState ->
            removeDownloadState.takeUnless { it is StateValue.Updating || it is StateValue.Loading }?.let {
                downloadAction(findModelDescriptor()).andThenJust<StateValue<DownloadState>>(
                    StateValue.Loading<DownloadState>()
                )
            } ?: Maybe.empty()
        } ?: illegalArgumentMaybe("Cannot set remove download for $this")

    /**
     * Used for the Empty state: if the backend lookup completes empty, the stream completes empty
     * too.
     */
    private fun ComponentData<*>.fetchDownloadThenObserve(): Observable<StateValue<DownloadState>> =
        downloadPersonalizationRepository
            .downloadState(findModelDescriptor())
            .flatMapObservable { observeIfInterrupted(it, this) }

    /**
     * Every live backend state is wrapped in StateValue.Value, so this stream never emits Loading
     * or Empty itself.
     */
    private fun ComponentData<*>.observeDownloadStateValues(): Observable<StateValue<DownloadState>> =
        downloadPersonalizationRepository
            .observeDownloadState(findModelDescriptor())
            .map { newDownloadState ->
                StateValue.Value(newDownloadState)
            }
}
