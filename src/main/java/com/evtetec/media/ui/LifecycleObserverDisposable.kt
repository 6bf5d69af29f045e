/*
 * Handles cleanup for the lifecycle effect: it runs the caller's callback or deactivates the view
 * model, then unregisters the observer.
 */
package com.evtetec.media.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.evtetec.media.ui.buildingblocks.actions.DismissReason
import com.evtetec.media.ui.buildingblocks.actions.PlayerActions
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel

class LifecycleObserverDisposable(private val onDispose: (() -> Unit)?,
                                  private val viewModel: FeatureViewModel,
                                  private val owner: LifecycleOwner,
                                  private val observer: LifecycleEventObserver) : DisposableEffectResult {
    override fun dispose() {
        // Attempt to release viewModel if onDispose isn't set
        onDispose?.invoke() ?: viewModel.sendEvent(PlayerActions.Deactivate(DismissReason.VIEW_CLEARED))
        owner.lifecycle.removeObserver(observer)
    }
}
