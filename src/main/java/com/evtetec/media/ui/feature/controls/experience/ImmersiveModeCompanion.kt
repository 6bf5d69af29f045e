/*
 * Keeps the system bars in step with the player. While the local muted flag is true, a fullscreen
 * player hides the bars and any other player shows them. The flag starts true. A lifecycle
 * observer sets it true on ON_RESUME and false on every other event. The effect reruns whenever
 * either the fullscreen value or this flag changes.
 */
package com.evtetec.media.ui.feature.controls.experience

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

@Composable
internal fun ImmersiveModeCompanion(playerViewState: State<PlayerViewState>) {

    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val muted = remember { mutableStateOf(true) }

    // Keyed on the owner, so a new owner disposes the old observer through the returned handle and
    // registers a fresh one.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            muted.setMutedState(event == Lifecycle.Event.ON_RESUME)
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        return@DisposableEffect LifecycleObserverHandle(lifecycleOwner, observer)
    }

    // derivedStateOf notifies readers only when the fullscreen result changes, so unrelated
    // view-state updates do not restart the effect.
    val shouldImmerse = remember { derivedStateOf { playerViewState.shouldImmerse } }

    LaunchedEffect(shouldImmerse.readFlag(), muted.readMuted()) {
        // After a non-resume event such as ON_PAUSE the flag is false, so the effect returns
        // without touching the bars and leaves them as last set.
        if (muted.isMuted()) {
            if (shouldImmerse.isImmersive()) {
                context.requireActivity().hideSystemBars()
            } else {
                context.requireActivity().showSystemBars()
            }
        }
    }
}

/** Walks the [ContextWrapper] chain up to the hosting [Activity]. */
private fun Context.requireActivity(): Activity {
    // An Activity is itself a ContextWrapper, so it is matched inside the loop; a chain whose base
    // is not a wrapper ends the loop and throws.
    var current: Context = this
    while (current is ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    throw IllegalStateException("findActivity<T>() should be called in the context of an ${Activity::class.java}")
}

private val State<PlayerViewState>.shouldImmerse get() = value.player.isFullscreen()

private fun State<Boolean>.isImmersive() = readFlag()

internal fun MutableState<Boolean>.isMuted() = readMuted()

private fun State<Boolean>.readFlag() = value

private fun MutableState<Boolean>.readMuted() = value

private fun MutableState<Boolean>.setMutedState(value: Boolean) {
    this.value = value
}
