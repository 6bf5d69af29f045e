/*
 * Intents sent to the browse landing view model; BrowseLandingView emits NavigateToEntity,
 * SearchTapped, Refresh and SaveScrollState.
 */
package com.evtetec.search.libsearch.browseLanding.view

import android.os.Parcelable
import com.evtetec.mvi.MviIntent
import com.evtetec.prism.card.ComponentAction

sealed class BrowseLandingViewAction : MviIntent {

    object Initialize : BrowseLandingViewAction()

    data class NavigateToEntity(val cardAction: ComponentAction) : BrowseLandingViewAction()

    object SearchTapped : BrowseLandingViewAction()

    object Dismiss : BrowseLandingViewAction()

    object Refresh : BrowseLandingViewAction()

    /**
     * Holds the grid layout manager's saved state, null when the grid has no layout manager.
     */
    data class SaveScrollState(val scrollState: Parcelable?) : BrowseLandingViewAction()

}
