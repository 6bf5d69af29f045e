/*
 * Turns the platform's accessibility state callbacks into an Observable of ToggleAccessibilityMode
 * intents. Each emission carries whether any spoken-feedback service is enabled, not the flag the
 * callback passed. No value is emitted on subscribe; an intent appears only when the state
 * changes.
 */
package com.evtetec.media.video.injection

import android.accessibilityservice.AccessibilityServiceInfo
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityManager.AccessibilityStateChangeListener
import com.evtetec.media.video.view.PlayerIntent
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

/**
 * Each subscriber registers its own listener, because create runs the block once per subscription.
 */
internal fun accessibilityStateFlow(
    accessibilityManager: AccessibilityManager
): Observable<PlayerIntent> = Observable
    .create<PlayerIntent> { emitter -> subscribeToAccessibilityState(accessibilityManager, emitter) }

private fun subscribeToAccessibilityState(
    manager: AccessibilityManager,
    emitter: ObservableEmitter<PlayerIntent>
) {
    val listener = AccessibilityStateChangeListener { emitAccessibilityState(emitter, manager, it) }
    manager.addAccessibilityStateChangeListener(listener)
    // Disposing the subscription unregisters the listener.
    emitter.setCancellable { removeStateListener(manager, listener) }
}

/**
 * The enabled argument is ignored, and the manager is queried again instead.
 */
private fun emitAccessibilityState(
    emitter: ObservableEmitter<PlayerIntent>,
    manager: AccessibilityManager,
    enabled: Boolean
) = emitter.takeUnless { it.isDisposed }?.onNext(PlayerIntent.ToggleAccessibilityMode(manager.isAnyServiceEnabled()))

private fun removeStateListener(manager: AccessibilityManager, listener: AccessibilityStateChangeListener) {
    manager.removeAccessibilityStateChangeListener(listener)
}

// Only services that give spoken feedback are counted.
internal fun AccessibilityManager.isAnyServiceEnabled(): Boolean = this
    .getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
    .isEmpty().not()
