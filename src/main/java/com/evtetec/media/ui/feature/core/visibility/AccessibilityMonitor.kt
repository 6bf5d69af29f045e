package com.evtetec.media.ui.feature.core.visibility

import android.accessibilityservice.AccessibilityServiceInfo
import android.view.accessibility.AccessibilityManager
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

/**
 * Provides a way to detect when the active accessibility-services configuration changes,
 * by checking for active accessibility services at runtime.
 */
class AccessibilityMonitor(private val accessibilityManager: AccessibilityManager) {

    /**
     * Register listener to fetch accessibility service status and make it available
     * to anyone who subscribes
     */
    private fun AccessibilityMonitor.registerListener(emitter: ObservableEmitter<AccessibilityAction>) {
        // The listener's enabled flag is ignored; the emitted value is re-queried from the
        // spoken-feedback service list instead.
        val listener = AccessibilityManager.AccessibilityStateChangeListener { enabled ->
            emitState(emitter, this, enabled)
        }
        accessibilityManager.addAccessibilityStateChangeListener(listener)
        // Disposing the subscription removes the listener, so each subscriber owns exactly one
        // registered listener.
        emitter.setCancellable { unregisterListener(this, listener) }
    }

    private fun emitState(
        emitter: ObservableEmitter<AccessibilityAction>,
        accessibilityMonitor: AccessibilityMonitor,
        enabled: Boolean,
    ) {
        // Skips emitting once the subscriber has disposed but before the listener is removed.
        if (!emitter.isDisposed) {
            emitter.onNext(
                AccessibilityAction(
                    isServiceEnabled(accessibilityMonitor.accessibilityManager)
                )
            )
        }
    }

    private fun unregisterListener(
        accessibilityMonitor: AccessibilityMonitor,
        listener: AccessibilityManager.AccessibilityStateChangeListener,
    ) {
        accessibilityMonitor.accessibilityManager.removeAccessibilityStateChangeListener(listener)
    }

    /**
     * Only services offering spoken feedback count, so other enabled accessibility services report
     * false.
     */
    private fun isServiceEnabled(accessibilityManager: AccessibilityManager): Boolean {
        return accessibilityManager
            .getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
            .isNotEmpty()
    }

    /**
     * Current Accessibility Services state passed to those who subscribe
     */
    fun observe(): Observable<AccessibilityAction> {
        // Nothing is emitted until the state changes, so callers need isAccessibilityEnabled() to
        // get the initial value.
        return Observable.create { emitter -> registerListener(emitter) }
    }

    /**
     * Current Accessibility Services state
     */
    fun isAccessibilityEnabled(): Boolean {
        return isServiceEnabled(accessibilityManager)
    }

}
