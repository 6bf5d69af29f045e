package com.evtetec.abcnews.search

import com.evtetec.abcnews.application.componentfeed.repository.toComponent
import com.evtetec.abcnews.core.R
import com.evtetec.api.unison.raw.Sorts
import com.evtetec.api.unison.raw.componentfeed.Card
import com.evtetec.api.unison.raw.componentfeed.CardFeedResponse
import com.evtetec.api.unison.raw.componentfeed.PageInfo
import com.evtetec.api.unison.raw.entity.EntityResponse
import com.evtetec.api.unison.raw.search.Filter
import com.evtetec.api.unison.raw.search.SearchResponse
import com.evtetec.api.unison.raw.search.SuggestedTerm
import com.evtetec.cuento.cfa.mapping.mapMetadata
import com.evtetec.cuento.cfa.mapping.toFilters
import com.evtetec.helper.app.IntegerResourceProvider
import com.evtetec.helper.app.StringHelper
import com.evtetec.model.Filter2
import com.evtetec.model.core.FilterItem
import com.evtetec.model.core.PageInfo2
import com.evtetec.model.entity.CollectionEntity
import com.evtetec.model.entity.EntitySortItem
import com.evtetec.model.entity.FilterState
import com.evtetec.model.landing.BrowseLanding
import com.evtetec.model.search.CustomSearchCard
import com.evtetec.model.search.Search
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardType
import com.evtetec.prism.card.ComponentData

class SearchResponseMapper(
    private val stringHelper: StringHelper,
    private val integerHelper: IntegerResourceProvider
) {

    /**
     * Cards are ordered as the result-count header, then the suggestion header, then the feed
     * cards. Either header is left out when it cannot be built.
     */
    fun toSearchResult(searchResponse: SearchResponse): Search {
        val pageInfo = toPageInfo(searchResponse.pageInfo)
        val resultsCard = toSearchResultCard(searchResponse, pageInfo)
        val suggestionCard = toSuggestionCard(searchResponse.suggestedTerm)
        val cards = mapCards(searchResponse.cards)
        val filters = toSearchFilters(searchResponse.filters)
        return Search(
            combineCardSections(resultsCard, suggestionCard, cards),
            searchResponse.title,
            searchResponse.reflection,
            filters,
            pageInfo,
            searchResponse.requestedSearchTerm,
            searchResponse.actualSearchTerm,
            searchResponse.autoCorrect
        )
    }

    fun toLandingPage(componentFeed: CardFeedResponse): BrowseLanding {
        val cards = mapCards(componentFeed.cards)
        val metadata = componentFeed.metadata?.mapMetadata()
        val pageInfo = toPageInfo(componentFeed.pageInfo)
        return BrowseLanding(
            toOptionalCard(componentFeed.lead),
            cards,
            metadata,
            pageInfo,
            componentFeed.reflection,
            componentFeed.title
        )
    }

    fun toEntity(entityResponse: EntityResponse): CollectionEntity {
        val sortOptions = toSortOptions(entityResponse.sorts)
        val filterOptions = entityResponse.facets.toFilters()
        // selectedSort is null when nothing is selected or when the selected value matches no
        // option, which includes options dropped for a blank value.
        val selectedSort = sortOptions.find {
            entityResponse.sorts?.selectedValue == it.sortValue
        }
        val filterOrSortModels = toFilterState(entityResponse.filters, sortOptions, filterOptions)

        return CollectionEntity(
            entityResponse.lead?.id ?: "",
            toOptionalCard(entityResponse.lead),
            mapCards(entityResponse.cards),
            entityResponse.metadata?.mapMetadata(),
            toPageInfo(entityResponse.pageInfo),
            entityResponse.reflection,
            entityResponse.title,
            filterOrSortModels,
            selectedSort
        )
    }

    private fun toSortOptions(sortResponse: Sorts?): List<EntitySortItem> {
        val sortOptions = if (sortResponse != null) {
            // Options with a null or blank value are dropped. A missing query name or text becomes
            // an empty string. For example, values ["a", "", null] yield one EntitySortItem.
            sortResponse.verticals
                ?.asSequence()
                ?.filter { !it.value.isNullOrBlank() }
                ?.map {
                    EntitySortItem(
                        text = it.text ?: "",
                        sortValue = it.value ?: "",
                        sortName = sortResponse.queryName ?: "",
                    )
                }
                ?.toList()
        } else {
            null
        }
        return sortOptions ?: emptyList()
    }

    private fun toFilterGroup(filters: List<Filter>?): FilterState.TabFilters {
        return FilterState.TabFilters(toSearchFilters(filters))
    }

    // Server filters take precedence over the sort and filter options.
    private fun toFilterState(
        filters: List<Filter>?,
        sortOptions: List<EntitySortItem>,
        filterOptions: List<FilterItem>
    ): FilterState {
        // An empty but non-null filter list still yields empty TabFilters, and the sort and filter
        // options are discarded.
        return if (filters != null) {
            toFilterGroup(filters)
        } else {
            FilterState.SortAndFilters(sortOptions, filterOptions)
        }
    }

    private fun toSearchFilters(filters: List<Filter>?): List<Filter2> {
        return filters
            ?.asSequence()
            ?.filter { !it.text.isNullOrBlank() && !it.deeplink.isNullOrEmpty() }
            ?.map { Filter2(it.text ?: "", it.deeplink ?: "") }
            ?.toList() ?: emptyList()
    }

    private fun toOptionalCard(nullableCards: Card?): ComponentData<out Card2>? {
        val title = nullableCards?.primaryText
        // A header card needs a non-blank title and must also be of type "regular" to be kept.
        val isValid = !title.isNullOrBlank() && nullableCards?.type == "regular"
        return if (isValid) nullableCards?.toComponent(null) else null
    }

    private fun toPageInfo(pageInfo: PageInfo?): PageInfo2? {
        // Null page info maps to null, which also suppresses the result-count header.
        if (pageInfo == null) return null
        return PageInfo2(
            pageInfo.endCursor,
            pageInfo.hasNextPage,
            pageInfo.hasPreviousPage,
            pageInfo.startCursor,
            pageInfo.totalCount,
            pageInfo.totalPages
        )
    }

    /**
     * A null list yields an empty list. Cards with a blank title and cards that toComponent
     * maps to null are dropped.
     */
    private fun mapCards(cardList: List<Card>?): List<ComponentData<out Card2>> {
        return cardList
            ?.asSequence()
            // Skip cards without a title.
            ?.filter { card ->
                !card.primaryText.isNullOrBlank()
            }
            ?.mapNotNull { card ->
                card.toComponent(null)
            }
            ?.toList()
            ?: emptyList()
    }

    //region [SearchResult Cards]
    private fun combineCardSections(
        resultsCard: ComponentData<out Card2>?,
        searchSuggestionCard: ComponentData<out Card2>?,
        cards: List<ComponentData<out Card2>>?
    ): List<ComponentData<out Card2>> {
        return (listOfNotNull(resultsCard, searchSuggestionCard).asSequence() +
            (cards ?: emptyList()).asSequence()).toList()
    }

    private fun toSearchResultCard(
        searchResponse: SearchResponse,
        pageInfo: PageInfo2?
    ): ComponentData<out Card2>? {
        // The query is the term actually searched, falling back to the requested term.
        // total selects the plural form and is the first format argument, with the query second.
        // For example, total 1 and query "storm" use the singular form.
        val query = searchResponse.actualSearchTerm ?: searchResponse.requestedSearchTerm
        val total = pageInfo?.totalCount
        return if (!query.isNullOrBlank() && total != null) {
            val headline = stringHelper.getQuantityString(
                R.plurals.search_soft_sell_headline,
                total,
                total,
                query
            )
            val type = CardType.SEARCH_RESULT.type
            CustomSearchCard("searchResultId", headline, type, query).toCardItem()
        } else null
    }

    private fun toSuggestionCard(term: SuggestedTerm?): ComponentData<out Card2>? {
        return if (term != null) {
            // Label and term are joined by one space, and a missing part becomes empty. For
            // example, "Did you mean" and "storm" give "Did you mean storm", while a null label
            // leaves a leading space.
            val phrase = StringBuilder()
                .append(term.label ?: "")
                .append(' ')
                .append(term.term ?: "")
                .toString()
            val suggestedTerm = term.term ?: ""
            val type = CardType.SEARCH_SUGGESTION.type
            CustomSearchCard("searchSuggestionId", phrase, type, suggestedTerm).toCardItem()
        } else null
    }

    //endregion [SearchResult Cards]
}
