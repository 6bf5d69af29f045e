/*
 * Search-screen extension helpers. They collect the content models behind an adapter's current
 * items, excluding search-result and suggestion models, and pick the card type from three Card2
 * variants. They also expose the key under which SearchView state is saved.
 */
package com.evtetec.search.libsearch.search.view

import androidx.appcompat.widget.SearchView
import com.evtetec.model.core.ModelReference
import com.evtetec.model.core.SearchResultsContent
import com.evtetec.model.core.SearchSuggestionContent
import com.evtetec.pinwheel.v2.PrefetchingAdapter
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardType
import com.evtetec.prism.card.Component
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.findComponentModel

/**
 * Built once from SearchView's qualified class name followed by ".savedState".
 */
private val SAVED_STATE_KEY = SearchView::class.qualifiedName + ".savedState"

/**
 * Recomputed from the adapter's currentList on every read, and nothing is cached.
 */
internal val PrefetchingAdapter<Component<*>, ComponentAction>.currentContentModels: List<ModelReference<*>>
    get() = extractContentModels()

internal val savedStateKey: String
    get() {
        return SAVED_STATE_KEY
    }

@Suppress("IMPLICIT_CAST_TO_ANY")
internal val Card2.cardAction: CardType?
    get() = resolveCardAction()

/**
 * Drops references whose model class equals SearchResultsContent or SearchSuggestionContent
 * exactly, so subclasses are kept.
 */
private fun List<ModelReference<*>>.removeTransientModels(): List<ModelReference<*>> =
    filterNot { it.modelClass == SearchResultsContent::class.java || it.modelClass == SearchSuggestionContent::class.java }

/**
 * Each item's data must be a Component, or the cast throws ClassCastException. Components with no
 * model found are skipped before the transient filter runs.
 */
private fun PrefetchingAdapter<Component<*>, ComponentAction>.extractContentModels(): List<ModelReference<*>> =
    currentList
        .map { it.data as Component<*> }
        .mapNotNull { it.data.findComponentModel() }
        .removeTransientModels()

/**
 * Gives the type of an EnhancedCard, CondensedCard or RegularCard, and null for any other Card2.
 */
@Suppress("IMPLICIT_CAST_TO_ANY")
private fun Card2.resolveCardAction(): CardType? = when (this) {
    is Card2.CardVariant.EnhancedCard -> type
    is Card2.CardVariant.CondensedCard -> type
    is Card2.CardVariant.RegularCard -> type
    else -> null
}
