/*
 * Adapts a lifecycle observer into a DisposableEffect result, so disposing the effect removes that
 * observer from the owner's lifecycle.
 */
package com.evtetec.media.ui.feature.controls.experience

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class LifecycleObserverHandle(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() = owner.lifecycle.removeObserver(observer)
}
