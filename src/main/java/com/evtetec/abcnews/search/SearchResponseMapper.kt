package com.evtetec.abcnews.search

import com.evtetec.abcnews.application.componentfeed.repository.toContentIdentifier
import com.evtetec.abcnews.core.R
import com.evtetec.api.unison.raw.Sorts
import com.evtetec.api.unison.raw.componentfeed.Card
import com.evtetec.api.unison.raw.componentfeed.CardFeedResponse
import com.evtetec.api.unison.raw.componentfeed.PageInfo
import com.evtetec.api.unison.raw.entity.EntityResponse
import com.evtetec.api.unison.raw.search.Filter
import com.evtetec.api.unison.raw.search.SearchResponse
import com.evtetec.api.unison.raw.search.SuggestedTerm
import com.evtetec.cuento.cfa.mapping.aspectRatioOf
import com.evtetec.cuento.cfa.mapping.toComponentData
import com.evtetec.cuento.cfa.mapping.toFilterOptions
import com.evtetec.cuento.cfa.mapping.toMetadata
import com.evtetec.cuento.cfa.mapping.toRegularDetail
import com.evtetec.extension.collections.toSequence
import com.evtetec.extensions.toUri
import com.evtetec.helper.app.IntegerResourceProvider
import com.evtetec.helper.app.StringHelper
import com.evtetec.model.SearchFilter
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.ContentIdentifier
import com.evtetec.model.core.DefaultContent
import com.evtetec.model.core.FilterOption
import com.evtetec.model.core.PageInfo2
import com.evtetec.model.entity.EntityLandingPage
import com.evtetec.model.entity.FilterState
import com.evtetec.model.entity.SortOrder
import com.evtetec.model.landing.LandingPageResponse
import com.evtetec.model.search.SearchHeader
import com.evtetec.model.search.SearchLandingPage
import com.evtetec.prism.card.CardType
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.ComponentType
import com.evtetec.prism.card.DeviceAspectRatio
import java.util.Locale

class SearchResponseMapper(
    private val stringHelper: StringHelper,
    private val integerHelper: IntegerResourceProvider
) {

    /**
     * Cards are ordered as the result-count header, then the suggestion header, then the feed
     * cards. Either header is left out when it cannot be built.
     */
    fun toSearchResult(searchResponse: SearchResponse): SearchLandingPage {
        val url = searchResponse.url
        val id = searchResponse.id
        val pageInfo = toPageInfo(searchResponse.pageInfo)
        val resultsCard = toSearchResultCard(searchResponse, pageInfo)
        val suggestionCard = toSuggestionCard(searchResponse.suggestedTerm)
        val cards = mapCards(searchResponse.cards)
        val filters = toSearchFilters(searchResponse.filters)
        return SearchLandingPage(
            combineCardSections(resultsCard, suggestionCard, cards),
            id,
            url,
            filters,
            pageInfo,
            searchResponse.componentPerfId,
            searchResponse.query,
            searchResponse.requestUuid
        )
    }

    fun toLandingPage(componentFeed: CardFeedResponse): LandingPageResponse {
        val cards = mapCards(componentFeed.cards)
        val metadata = componentFeed.metadata?.toMetadata()
        val pageInfo = toPageInfo(componentFeed.pageInfo)
        return LandingPageResponse(
            null,
            cards,
            metadata,
            pageInfo,
            componentFeed.id,
            componentFeed.url
        )
    }

    fun toEntity(entityResponse: EntityResponse): EntityLandingPage {
        val sortOptions = toSortOptions(entityResponse.sorts)
        val filterOptions = toFilterOptions(entityResponse.facets)
        // selectedSort is null when nothing is selected or when the selected id matches no option,
        // which includes options dropped for a blank id.
        val selectedSort = sortOptions.find {
            entityResponse.sorts?.selected == it.id
        }
        val filterOrSortModels = toFilterState(entityResponse.filters, sortOptions, filterOptions)

        return EntityLandingPage(
            entityResponse.card?.id ?: "",
            toOptionalCard(entityResponse.card),
            mapCards(entityResponse.cards),
            entityResponse.metadata?.toMetadata(),
            toPageInfo(entityResponse.pageInfo),
            entityResponse.componentPerfId,
            entityResponse.requestUuid,
            filterOrSortModels,
            selectedSort
        )
    }

    private fun toSortOptions(sortResponse: Sorts?): List<SortOrder> {
        val sortOptions = if (sortResponse != null) {
            // Options with a null or blank id are dropped. A missing key or label becomes an empty
            // string. For example, ids ["a", "", null] yield one SortOrder.
            sortResponse.options
                ?.asSequence()
                ?.filter { !it.id.isNullOrBlank() }
                ?.map {
                    SortOrder(
                        id = it.id ?: "",
                        sort = sortResponse.key ?: "",
                        label = it.label ?: "",
                    )
                }
                ?.toList()
        } else {
            null
        }
        return sortOptions ?: emptyList()
    }

    private fun toFilterGroup(filters: List<Filter>?): FilterState.TabFilters {
        val filterList = filters
            ?.asSequence()
            ?.filter { !it.label.isNullOrBlank() && !it.value.isNullOrEmpty() }
            ?.map { SearchFilter(it.label ?: "", it.value ?: "") }
            ?.toList() ?: emptyList()
        return FilterState.TabFilters(filterList)
    }

    // Server filters take precedence over the sort and filter options.
    private fun toFilterState(
        filters: List<Filter>?,
        sortOptions: List<SortOrder>,
        filterOptions: List<FilterOption>
    ): FilterState {
        // An empty but non-null filter list still yields empty TabFilters, and the sort and filter
        // options are discarded.
        return if (filters != null) {
            toFilterGroup(filters)
        } else {
            FilterState.Options(sortOptions, filterOptions)
        }
    }

    private fun toSearchFilters(filters: List<Filter>?): List<SearchFilter> {
        return filters
            ?.asSequence()
            ?.filter { !it.label.isNullOrBlank() && !it.value.isNullOrEmpty() }
            ?.map { SearchFilter(it.label ?: "", it.value ?: "") }
            ?.toList() ?: emptyList()
    }

    private fun toOptionalCard(nullableCards: Card?): ComponentData<out ComponentDetail>? {
        val title = nullableCards?.title
        // A header card needs a non-blank title and must also be of type "regular" to be kept.
        val isValid = !title.isNullOrBlank()
        return if (isValid) nullableCards?.toRegularCard() else null
    }

    private fun toPageInfo(pageInfo: PageInfo?): PageInfo2? {
        // Null page info maps to null, which also suppresses the result-count header.
        if (pageInfo == null) return null
        return PageInfo2(
            pageInfo.index,
            pageInfo.pageSize,
            pageInfo.totalPages,
            pageInfo.totalCount,
            pageInfo.perfId,
            pageInfo.requestUuid
        )
    }

    /**
     * A null list yields an empty list. Cards with a blank title and cards that toComponentData
     * maps to null are dropped.
     */
    private fun mapCards(cardList: List<Card>?): List<ComponentData<out ComponentDetail>> {
        return cardList
            ?.asSequence()
            // Skip cards without a title.
            ?.filter { card ->
                !card.title.isNullOrBlank()
            }
            ?.mapNotNull { card ->
                card.toComponentData()
            }
            ?.toList()
            ?: emptyList()
    }

    //region [SearchResult Cards]
    private fun combineCardSections(
        resultsCard: ComponentData<out ComponentDetail>?,
        searchSuggestionCard: ComponentData<out ComponentDetail>?,
        cards: List<ComponentData<out ComponentDetail>>?
    ): List<ComponentData<out ComponentDetail>> {
        return (resultsCard.toSequence() +
            searchSuggestionCard.toSequence() +
            (cards ?: emptyList()).asSequence()).toList()
    }

    private fun toSearchResultCard(
        searchResponse: SearchResponse,
        pageInfo: PageInfo2?
    ): ComponentData<out ComponentDetail>? {
        // When the query field is absent, it falls back to the q parameter of the response URL.
        // total selects the plural form and is the first format argument, with the query second.
        // For example, total 1 and query "storm" use the singular form.
        val query = searchResponse.query
            ?: searchResponse.url?.let { it.toUri().getQueryParameter("q") }
        val total = pageInfo?.totalCount
        return if (!query.isNullOrBlank() && total != null) {
            val headline = stringHelper.getQuantityString(
                R.plurals.search_soft_sell_headline,
                total,
                total,
                query
            )
            val type = ComponentType.SEARCH_RESULT.type
            SearchHeader("searchResultId", headline, type, query).toSearchCard()
        } else null
    }

    private fun Card.toRegularCard(): ComponentData<out ComponentDetail>? {
        val isRegularCard = type == "regular"
        if (isRegularCard) {
            val layout = toCardLayout(
                widthAspectRatio = integerHelper.getInteger(R.integer.search_card_width_ratio)
            )
            // Uppercasing uses Locale.ENGLISH so valueOf matches enum names on any device locale,
            // for example Turkish dotted i. A missing card type falls back to IMMERSIVE, but
            // valueOf throws IllegalArgumentException on a name CardType does not define.
            val cardType = attributes?.cardType
                ?.uppercase(Locale.ENGLISH)
                ?.let { CardType.valueOf(it) }
                ?: CardType.IMMERSIVE
            val safeContent = content?.toContentIdentifier()
                ?: ContentIdentifier.Typed(DefaultContent::class.java, String.hashCode().toString())
            return ComponentData.Standard(layout, cardType, safeContent)
        }
        return null
    }

    private fun Card.toCardLayout(widthAspectRatio: Int): ComponentDetail.Standard.Regular {
        val serverAspectRatio = attributes?.aspectRatio ?: ""
        // A missing or unrecognised server aspect ratio falls back to Fit. The device ratio is the
        // resource width against 1, so a resource value of 3 gives 3:1.
        val contentAspectRatio = aspectRatioOf(serverAspectRatio) ?: AspectRatio.Fit
        val aspectRatio = AspectRatio.from(widthAspectRatio, 1)
        val deviceAspectRatio = DeviceAspectRatio(contentAspectRatio, aspectRatio)
        val layout = this.toRegularDetail(deviceAspectRatio)
        return layout
    }

    private fun toSuggestionCard(term: SuggestedTerm?): ComponentData<out ComponentDetail>? {
        return if (term != null) {
            // Text and term are joined by one space, and a missing part becomes empty. For
            // example, "Did you mean" and "storm" give "Did you mean storm", while a null text
            // leaves a leading space.
            val phrase = StringBuilder()
                .append(term.text ?: "")
                .append(' ')
                .append(term.term ?: "")
                .toString()
            val suggestedTerm = term.term ?: ""
            val type = ComponentType.SEARCH_SUGGESTION.type
            SearchHeader("searchSuggestionId", phrase, type, suggestedTerm).toSearchCard()
        } else null
    }

    //endregion [SearchResult Cards]
}
