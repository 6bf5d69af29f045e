/*
 * Computes the next view-menu state from each result. Loading replaces the option list wholesale.
 * Applying folds one checkbox option into the current list through applyViewOption. NoChange hands
 * back the same state object instead of a copy. State is never mutated: a changed list always
 * arrives through withViewOptions, which copies the data class.
 */
package com.evtetec.viewMenu.viewmodel

import com.evtetec.mvi.MviReducer
import com.evtetec.viewMenu.service.applyViewOption

/**
 * Represents [MviReducer] for view menu functionality.
 */
class ViewMenuReducer : MviReducer<ViewMenuResult, ViewMenuViewState> {

    override fun reduce(
        currentViewState: ViewMenuViewState,
        result: ViewMenuResult
    ): ViewMenuViewState {
        var viewState = currentViewState
        when (result) {
            is ViewMenuResult.LoadViewOptions -> viewState = reduceLoadViewOptions(result, currentViewState)
            ViewMenuResult.NoChange -> viewState = currentViewState
            is ViewMenuResult.ApplyViewOption -> viewState = reduceApplyViewOption(result, currentViewState)
        }

        return viewState
    }

    private fun reduceLoadViewOptions(
        result: ViewMenuResult.LoadViewOptions,
        currentViewState: ViewMenuViewState
    ): ViewMenuViewState {
        return currentViewState.withViewOptions(result.viewOptions)
    }

    private fun reduceApplyViewOption(
        result: ViewMenuResult.ApplyViewOption,
        currentViewState: ViewMenuViewState
    ): ViewMenuViewState {
        // The list already held in state is the input, so the outcome depends on a LoadViewOptions
        // result having filled it first; otherwise it works on whatever the default state carries.
        val viewOptions = currentViewState.viewOptions.applyViewOption(result.viewOption)

        return currentViewState.withViewOptions(viewOptions)
    }
}
