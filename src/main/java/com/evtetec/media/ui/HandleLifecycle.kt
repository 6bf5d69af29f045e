/*
 * Forwards the hosting lifecycle to an ActionViewModel: the composable registers an observer that
 * turns ON_RESUME into an Activate action and ON_PAUSE into a Deactivate action whose reason comes
 * from the hosting activity's state. Registration lasts as long as the composition, and
 * LifecycleDisposable undoes it. Other lifecycle events are ignored.
 */
package com.evtetec.media.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.evtetec.media.ui.buildingblocks.actions.DeactivateReason
import com.evtetec.media.ui.buildingblocks.actions.ViewAction
import com.evtetec.media.ui.buildingblocks.viewmodel.ActionViewModel

@Composable
fun HandleLifecycle(
    viewModel: ActionViewModel,
    onDispose: (() -> Unit)? = null
) {
    val owner = LocalLifecycleOwner.current
    val context = LocalContext.current
    // When owner or context changes, the old observer is disposed and a fresh one registered
    // against the new pair.
    DisposableEffect(owner, context) {
        val observer = LifecycleEventObserver { _, event ->
            onLifecycleEvent(
                viewModel = viewModel,
                context = context,
                event = event,
            )

        }
        // A newly added observer is brought up to the owner's current state, so an already resumed
        // owner sends ON_RESUME right away.
        owner.lifecycle.addObserver(observer)
        LifecycleDisposable(
            onDispose = onDispose,
            viewModel = viewModel,
            owner = owner,
            observer = observer
        )
    }
}

private fun onLifecycleEvent(
    viewModel: ActionViewModel,
    context: Context,
    event: Lifecycle.Event,
) {
    when (event) {
        Lifecycle.Event.ON_RESUME -> {
            viewModel.onAction(ViewAction.Activate)
        }

        Lifecycle.Event.ON_PAUSE -> {
            // Walk the wrapped contexts until the hosting activity is found
            var current = context
            while (current is ContextWrapper) {
                if (current is Activity) {
                    val activity = current
                    // Configuration change is checked before finishing, so an activity reporting
                    // both gets CONFIGURATION_CHANGE.
                    val reason = when {
                        activity.isChangingConfigurations -> DeactivateReason.CONFIGURATION_CHANGE
                        activity.isFinishing -> DeactivateReason.FINISHING
                        else -> DeactivateReason.LIFECYCLE
                    }
                    viewModel.onAction(ViewAction.Deactivate(reason))
                    return
                }
                current = current.baseContext
            }
            // Reached when no Activity appears anywhere in the wrapper chain, including a context
            // that is not a ContextWrapper at all.
            throw IllegalStateException(
                "findActivity<T>() should be called in the context of an " + Activity::class.java
            )
        }

        else -> Unit
    }
}
