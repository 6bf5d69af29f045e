/*
 * Turns a search card into inline card component data whose content reference is keyed by the card
 * id. The reference's class depends on the card's content type.
 */
package com.evtetec.abcnews.search

import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.ModelReference
import com.evtetec.model.core.SearchResultsContent
import com.evtetec.model.core.SearchSuggestionContent
import com.evtetec.model.search.CustomSearchCard
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardLayout
import com.evtetec.prism.card.CardType
import com.evtetec.prism.card.ComponentData
import com.evtetec.search.libsearch.toCard

/**
 * Maps a [CustomSearchCard] to inline card component data that references
 * the search suggestion or search results content class
 */
internal fun CustomSearchCard.toCardItem(): ComponentData<out Card2> {
    return ComponentData.CardComponentData(
        detail = this.toCard(),
        format = CardLayout.INLINE,
        content = ModelReference.TypedReference(getSuggestionClass(contentType), id)
    )
}

private fun getSuggestionClass(type: String): Class<out Identifiable?> {
    return when(type) {
        // Only the search-suggestion type string maps to SearchSuggestionContent. Any other
        // string, including an unknown one, maps to SearchResultsContent.
        CardType.SEARCH_SUGGESTION.type -> SearchSuggestionContent::class.java
        else -> SearchResultsContent::class.java
    }
}
