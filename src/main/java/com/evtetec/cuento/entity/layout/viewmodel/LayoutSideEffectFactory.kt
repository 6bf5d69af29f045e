/*
 * Chooses side effects from the result alone; both view states are ignored, so the same result
 * yields the same kind of effect whatever the state.
 */
package com.evtetec.cuento.entity.layout.viewmodel

import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.SideEffectFactory

class LayoutSideEffectFactory : SideEffectFactory<LayoutAction2, EntityLayoutViewState> {

    /**
     * Share and navigate results copy their payload across; settings and paywall map to shared
     * singletons; any other result returns null, meaning no effect.
     */
    override fun createSideEffect(
        result: LayoutAction2,
        currentViewState: EntityLayoutViewState,
        nextViewState: EntityLayoutViewState,
    ): SideEffect? = when (result) {
        is LayoutAction2.ShareEntity ->
            LayoutSideEffect.ShareEntity(result.share, result.contentReference)
        is LayoutAction2.Navigate -> LayoutSideEffect.Navigate(result.uri)
        is LayoutAction2.OpenSettingsPage -> LayoutSideEffect.OpenSettingsEffect
        is LayoutAction2.OpenPaywall -> LayoutSideEffect.OpenPaywallEffect
        else -> null
    }
}
