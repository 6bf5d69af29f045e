package com.evtetec.prism.cards.compose.ui.video

import androidx.compose.runtime.DisposableEffectResult
import io.reactivex.disposables.Disposable

/**
 * Wrapper class to convert Disposable to DisposableEffectResult
 */
class SubscriptionDisposable(private val subscription: Disposable) : DisposableEffectResult {
    /**
     * Disposing the effect disposes the wrapped subscription.
     */
    override fun dispose() {
        subscription.dispose()
    }
}
