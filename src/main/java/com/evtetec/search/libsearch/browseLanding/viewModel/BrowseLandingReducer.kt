/*
 * Folds each result into the next view state. Only LoadContent builds a fresh state; every other
 * result copies the current one, changing the content kind or scroll state, or returns it
 * unchanged.
 */
package com.evtetec.search.libsearch.browseLanding.viewModel

import com.evtetec.mvi.MviReducer
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData

class BrowseLandingReducer : MviReducer<BrowseLandingResult, BrowseLandingViewState> {

    /**
     * Cards are keyed by detail id, so a later duplicate id replaces the earlier card but keeps
     * its first insertion position. Loading also resets the saved scroll state to null.
     */
    private fun loadCards(result: BrowseLandingResult.LoadContent): BrowseLandingViewState =
        BrowseLandingViewState(
            cardMap = mutableMapOf<String, ComponentData<out Card2>>()
                .apply { result.data.forEach { put(it.detail.id, it) } },
            scrollState = null,
            content = BrowseLandingContent.LoadedContent
        )

    private fun reinitialize(currentViewState: BrowseLandingViewState): BrowseLandingViewState {
        // If the reinitialize is coming after a previous reinitialize (but without intermittent content)
        // we need to forward the last real content to the now current reinitialize
        val previous = with(currentViewState.content) {
            // Unwrapping one level keeps the chain flat. For example, LoadedContent followed by
            // two Reinitialize results gives Reinitialize(LoadedContent) both times, never
            // Reinitialize(Reinitialize(LoadedContent)).
            if (this is BrowseLandingContent.Reinitialize) previous else this
        }

        return currentViewState.copy(content = BrowseLandingContent.Reinitialize(previous))
    }

    override fun reduce(
        currentViewState: BrowseLandingViewState,
        result: BrowseLandingResult
    ): BrowseLandingViewState = when (result) {
        is BrowseLandingResult.LoadContent ->
            loadCards(result)
        BrowseLandingResult.ClearContent ->
            currentViewState.copy(content = BrowseLandingContent.EmptyContent)
        BrowseLandingResult.StartLoading ->
            currentViewState.copy(content = BrowseLandingContent.LoadingContent)
        BrowseLandingResult.NoOp ->
            currentViewState
        is BrowseLandingResult.SaveScrollState ->
            currentViewState.copy(scrollState = result.scrollState)
        is BrowseLandingResult.NavigateToEntity -> currentViewState
        BrowseLandingResult.Reinitialize ->
            reinitialize(currentViewState)
    }
}
