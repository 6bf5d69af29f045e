/*
 * Chooses a side effect after each result by comparing the stack before and after the reducer ran.
 * Only PopPageResult can yield one.
 */
package com.evtetec.settings.viewmodel.hostactivity

import com.evtetec.mvi.SideEffectFactory

class HostActivitySideEffectFactory : SideEffectFactory<HostActivityResult, HostActivityViewState> {
    override fun createSideEffect(
        result: HostActivityResult,
        currentViewState: HostActivityViewState,
        nextViewState: HostActivityViewState
    ): HostActivitySideEffect? {
        return when {
            // Popping the last page closes the activity; otherwise the page now on top is refreshed.
            result == HostActivityResult.PopPageResult -> {
                when {
                    // The reducer leaves a single page in place, so a size of 1 here means the
                    // last page was dismissed.
                    currentViewState.stack.size() == 1 -> HostActivitySideEffect.CloseActivityEffect
                    // With [a, b] before and [a] after, this refreshes a. An empty stack yields no
                    // effect.
                    currentViewState.stack.size() > nextViewState.stack.size() -> HostActivitySideEffect.RefreshPageEffect(nextViewState.stack.last())
                    else -> null
                }
            }
            else -> null
        }
    }
}
