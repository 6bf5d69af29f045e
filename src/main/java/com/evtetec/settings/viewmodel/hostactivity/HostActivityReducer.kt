/*
 * Folds host activity results into a new view state holding a stack of page ids. Initialize
 * replaces the stack, LoadPage adds a page to it, PopPage drops one from it, and TokenReady
 * changes nothing.
 */
package com.evtetec.settings.viewmodel.hostactivity

import com.evtetec.collections.ElementList
import com.evtetec.mvi.MviReducer

class HostActivityReducer : MviReducer<HostActivityResult, HostActivityViewState> {
    override fun reduce(
        currentViewState: HostActivityViewState,
        result: HostActivityResult
    ): HostActivityViewState {
        return when (result) {
            is HostActivityResult.InitializeResult -> {
                // Any existing stack is discarded: the stack restarts with only the settings
                // response's page id, so [a, b] becomes [x].
                HostActivityViewState(
                    stack = ElementList(listOf(result.settingsResponse.page.id))
                )
            }
            is HostActivityResult.LoadPageResult -> {
                HostActivityViewState(
                    stack = currentViewState.stack + result.pageId
                )
            }
            is HostActivityResult.TokenReadyResult -> {
                // Returns the same instance, so the next state equals the current one.
                currentViewState
            }
            is HostActivityResult.PopPageResult -> {
                // The first page is never popped off the stack.
                if (currentViewState.stack.size() > 1) {
                    currentViewState.withStack(
                        stack = currentViewState.stack.drop()
                    )
                } else {
                    currentViewState
                }
            }
        }
    }
}
