/*
 * Tracks whether a sticky video player is active, along with its start reason and close flags, in
 * a StateFlow read through currentState. Requests from show and hide go out on a relay supplied by
 * setStickyVideoRelay. The view model subscribes to that same relay, and handleAction turns each
 * Show or Hide into a state change, so those calls only affect isStickyActive once the relay is
 * set. The subscription is disposed when an observed lifecycle emits ON_DESTROY.
 */
package com.evtetec.prism.cards.compose.ui.video

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.evtetec.media.common.analytics.PlaybackStartReason
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.Subject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class StickyVideoViewModel : ViewModel(), LifecycleEventObserver {
    private val _uiState = MutableStateFlow(StickyPlayerState(isStickyActive = false))

    private var disposable: CompositeDisposable? = null
    private var stickyVideoRelay: Subject<VideoStickyAction>? = null

    /**
     * A null argument keeps the current value, so none of these fields can be set back to null
     * here.
     */
    private fun updateState(
        isStickyActive: Boolean? = null,
        isForceClosed: Boolean? = null,
        startType: PlaybackStartReason? = null,
        autoClosed: Boolean? = null,
    ) {
        _uiState.update { state ->
            state.copy(
                isStickyActive = isStickyActive ?: state.isStickyActive,
                isForceClosed = isForceClosed ?: state.isForceClosed,
                startType = startType ?: state.startType,
                autoClosed = autoClosed ?: state.autoClosed,
            )
        }
    }

    fun currentState(): StickyPlayerState = _uiState.value

    /**
     * The start reason is stored right away, and a null reason keeps the previous one.
     */
    fun show(componentId: String, startType: PlaybackStartReason?) {
        stickyVideoRelay?.onNext(VideoStickyAction.Show(componentId))
        updateState(startType = startType)
    }

    fun hide(componentId: String) {
        stickyVideoRelay?.onNext(VideoStickyAction.Hide(componentId))
    }

    fun setAutoClosed(autoClosed: Boolean) {
        updateState(autoClosed = autoClosed)
    }

    fun setForceClosed(forceClosed: Boolean) {
        updateState(isForceClosed = forceClosed)
    }

    /**
     * Must run before show or hide for them to change isStickyActive.
     */
    fun setStickyVideoRelay(stickyVideoRelay: Subject<VideoStickyAction>) {
        this.stickyVideoRelay = stickyVideoRelay
        subscribeToRelay()
    }

    private fun subscribeToRelay() {
        disposable = CompositeDisposable().also { disposable ->
            stickyVideoRelay?.subscribe { action ->
                handleAction(action)
            }?.addTo(disposable)
        }
    }

    /**
     * Hide also clears autoClosed, so a hide that follows setAutoClosed(true) leaves it false.
     */
    private fun handleAction(action: VideoStickyAction) {
        when (action) {
            is VideoStickyAction.Show -> updateState(isStickyActive = true)
            is VideoStickyAction.Hide -> updateState(isStickyActive = false, autoClosed = false)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> disposable?.dispose()
            else -> {}
        }
    }
}
