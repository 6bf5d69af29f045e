package com.evtetec.prism.cards.compose.ui.video

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.actions.NoAction
import com.evtetec.media.ui.buildingblocks.actions.StickyHiddenAction
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.Subject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Lifecycle observer for managing Video Sticky Action relay. This coordinates with StickyPlayerStateManager to track current Sticky state.
 */
class StickyVideoObserver(
    private val stickyVideoRelay: Subject<VideoStickyAction>?,
    private val stickyPlayerStateManager: StickyVideoViewModel,
) : LifecycleEventObserver {

    private val disposables = CompositeDisposable()

    /**
     * A StateFlow always holds a value and drops equal consecutive values. Setting
     * StickyHiddenAction twice in a row emits only once.
     */
    private val actionsFlow = MutableStateFlow<Action2>(NoAction)

    /**
     * Exposed StateFlow for observing video actions
     */
    val actions = actionsFlow.asStateFlow()

    private fun onStickyInactive() {
        // While force-closed, a hide leaves the current action unchanged.
        if (!stickyPlayerStateManager.currentState().isForceClosed) {
            actionsFlow.value = StickyHiddenAction
        }
    }

    private fun onStickyReset() {
        actionsFlow.value = NoAction
    }

    private fun subscribeToStickyRelay() {
        // A null relay means no subscription, so actions stays at NoAction.
        stickyVideoRelay
            ?.subscribe { handleStickyState(it) }
            ?.addTo(disposables)
    }

    // Sticky state changes emitted from the relay are passed here to be handled
    private fun handleStickyState(videoStickyAction: VideoStickyAction) {
        when (videoStickyAction) {
            is VideoStickyAction.Show -> {
                onStickyReset()
            }

            is VideoStickyAction.Hide -> {
                onStickyInactive()
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                subscribeToStickyRelay()
            }
            Lifecycle.Event.ON_DESTROY -> {
                // A disposed CompositeDisposable also disposes anything added later. A later
                // ON_CREATE on this same observer would not receive relay events.
                disposables.dispose()
            }
            else -> {
                // No-op
            }
        }
    }
}
