/*
 * Cleans up after HandleLifecycle when its effect leaves composition by signalling the view model
 * and removing the observer.
 */
package com.evtetec.media.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.evtetec.media.ui.buildingblocks.actions.DeactivateReason
import com.evtetec.media.ui.buildingblocks.actions.ViewAction
import com.evtetec.media.ui.buildingblocks.viewmodel.ActionViewModel

internal class LifecycleDisposable(
    private val onDispose: (() -> Unit)?,
    private val viewModel: ActionViewModel,
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        // A supplied onDispose replaces the default VIEW_CLEARED deactivation, because invoke
        // returns non-null Unit and the elvis branch is skipped.
        onDispose?.invoke() ?: viewModel.onAction(ViewAction.Deactivate(DeactivateReason.VIEW_CLEARED))
        owner.lifecycle.removeObserver(observer)
    }
}
