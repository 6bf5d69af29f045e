/*
 * Connects the hosting lifecycle to the feature view model from a composable. On resume it sends
 * Activate, and on pause it sends Deactivate with a reason taken from the activity's state; other
 * events are ignored. The observer is registered in a DisposableEffect keyed on the lifecycle
 * owner and the context. When either key changes, LifecycleObserverDisposable cleans up the old
 * registration and a new one is made.
 */
package com.evtetec.media.ui

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.evtetec.media.ui.buildingblocks.actions.DismissReason
import com.evtetec.media.ui.buildingblocks.actions.PlayerActions
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel

@Composable
fun HandleLifecycle(viewModel: FeatureViewModel, onDispose: (() -> Unit)? = null) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    DisposableEffect(lifecycleOwner, context) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                viewModel.sendEvent(PlayerActions.Activate)
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                // Walk the context wrappers up to the hosting activity
                var currentContext = context
                while (currentContext is ContextWrapper) {
                    if (currentContext is Activity) {
                        val activity = currentContext
                        // A configuration change is checked first, so it wins over finishing when
                        // both hold.
                        val reason = when {
                            activity.isChangingConfigurations -> DismissReason.CONFIGURATION_CHANGE
                            activity.isFinishing -> DismissReason.FINISHING
                            else -> DismissReason.LIFECYCLE
                        }
                        viewModel.sendEvent(PlayerActions.Deactivate(reason))
                        return@LifecycleEventObserver
                    }
                    currentContext = currentContext.baseContext
                }
                // This is reached only when no Activity wraps the composition's context, and it
                // makes the pause event throw.
                throw IllegalStateException("findActivity<T>() should be called in the context of an " + Activity::class.java)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // The returned result unregisters this observer when the effect leaves composition or its
        // keys change.
        LifecycleObserverDisposable(onDispose, viewModel, lifecycleOwner, observer)
    }
}
