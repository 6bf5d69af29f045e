/*
 * Outcomes the actor emits for the reducer and the side-effect factory. SaveScrollState changes
 * only the saved scroll position. NavigateToEntity and NoOp leave the view state as it is and
 * matter only to the side-effect factory.
 */
package com.evtetec.search.libsearch.browseLanding.viewModel

import android.os.Parcelable
import com.evtetec.mvi.MviResult
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData

sealed class BrowseLandingResult : MviResult {
    data class SaveScrollState(val scrollState: Parcelable?) : BrowseLandingResult()
    object ClearContent : BrowseLandingResult()
    object StartLoading : BrowseLandingResult()
    data class NavigateToEntity(val cardAction: ComponentAction) : BrowseLandingResult()
    data class LoadContent(val data: List<ComponentData<out Card2>>) : BrowseLandingResult()
    object NoOp : BrowseLandingResult()
    object Reinitialize : BrowseLandingResult()
}
