/*
 * Provides the shared lifecycle for feature view models: bind stores the parent once, onEvent
 * reacts to a player being attached or detached, and unbind drops the player and its
 * subscriptions. On AttachPlayer, subscriptions made for the previous player are cleared, the new
 * player is stored, and then the onPlayerChanged hook runs on it so a subclass can subscribe again
 * into disposables. The subscribe helpers send every Rx error to a warning log.
 */
package com.evtetec.media.ui.buildingblocks.viewmodel

import android.util.Log
import androidx.annotation.CallSuper
import com.evtetec.media.player.MediaPlayer
import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.actions.PlayerActions
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

abstract class BaseFeatureViewModel : ViewModelLifecycle {
    protected var player: MediaPlayer? = null

    /**
     * Reading this before bind throws UninitializedPropertyAccessException.
     */
    protected lateinit var parent: FeatureViewModel

    protected val disposables: CompositeDisposable = CompositeDisposable()

    @CallSuper
    override fun onEvent(event: Action2) {
        if (event is PlayerActions.AttachPlayer) {
            // CompositeDisposable.clear disposes the old subscriptions but leaves the container
            // usable, so the hook below can add new ones.
            disposables.clear()
            player = event.player
            // Runs after the player is stored, so currentPlayer already returns the new player
            // inside the hook.
            event.player.onPlayerChanged()
        } else if (event == PlayerActions.DetachPlayer) {
            disposables.clear()
            player = null
        }
    }

    /**
     * Does nothing by default; subclasses override it to subscribe to the attached player.
     */
    protected open fun MediaPlayer.onPlayerChanged() {

    }

    @CallSuper
    override fun bind(parent: FeatureViewModel) {
        // A second bind keeps the first parent and only logs a warning. unbind does not reset
        // parent, so binding again after unbind is refused too.
        if (::parent.isInitialized) {
            Log.w(TAG, "FeatureViewModels should not be re-bound.")
            return
        } else {
            this.parent = parent
        }
    }

    @CallSuper
    override fun unbind() {
        disposables.clear()
        player = null
    }

    protected val currentPlayer: MediaPlayer?
        get() = player

    /**
     * This helper and the two after it subscribe with an error callback that logs the failure.
     */
    protected fun Completable.subscribeComplete(onComplete: Action): Disposable =
        subscribe(
            onComplete,
            ::logPlayerError
        )

    protected fun <T : Any> Observable<T>.subscribeNext(onNext: Consumer<in T>): Disposable =
        subscribe(
            onNext,
            ::logPlayerError
        )

    protected fun <T : Any> Single<T>.subscribeSuccess(onSuccess: Consumer<in T>): Disposable =
        subscribe(
            onSuccess,
            ::logPlayerError
        )

    private fun logPlayerError(error: Throwable) {
        Log.w(TAG, error.message, error)
    }

    companion object {
        private const val TAG = "BaseFeatureViewModel"
    }
}
