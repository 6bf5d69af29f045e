/*
 * Screen state holding cards keyed by id, an optional saved scroll position and the content kind.
 */
package com.evtetec.search.libsearch.browseLanding.viewModel

import android.os.Parcelable
import com.evtetec.mvi.MviViewState
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData

data class BrowseLandingViewState(
    val cardMap: Map<String, ComponentData<out Card2>> = mutableMapOf(),
    val scrollState: Parcelable? = null,
    val content: BrowseLandingContent
) : MviViewState {
    /**
     * Rebuilt on every read, in the map's iteration order.
     */
    val cardList
        get() = cardMap.values.toList()
}
