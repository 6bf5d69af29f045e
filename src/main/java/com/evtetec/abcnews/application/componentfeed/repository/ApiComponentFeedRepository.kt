/*
 * Serves component feed data from a remote feed API. Initial fetches, page refreshes and
 * placeholder updates all call the API, then pass each response to `persistResponse` through
 * `flatMapCompletableAndKeep` before mapping it. Persisting merges the response's associated
 * entities into the shared store registry. Feed responses are mapped into a ComponentFeed through
 * `toCardGroup`. Placeholder responses are mapped into the placeholder's own card, and empty ad
 * results are filtered out.
 */
package com.evtetec.abcnews.application.componentfeed.repository

import com.evtetec.abcnews.application.repository.helper.AssociatedStoreRegistry
import com.evtetec.abcnews.cfa.model.mapping.toCard
import com.evtetec.abcnews.cfa.model.mapping.toPlaceholderCard
import com.evtetec.api.unison.component.Component
import com.evtetec.api.unison.component.ComponentFeedApi
import com.evtetec.api.unison.component.ComponentFeedResponse
import com.evtetec.api.unison.component.PlaceholderComponentFeedResponse
import com.evtetec.api.unison.component.feed
import com.evtetec.componentfeed.data.PageRequest as ComponentFeedPageRequestParameters
import com.evtetec.componentfeed.data.ComponentFeedRequestParameters
import com.evtetec.componentfeed.viewmodel.repository.ComponentDataRepository
import com.evtetec.cuento.cfa.mapping.toCardGroup
import com.evtetec.extension.rx.flatMapCompletableAndKeep
import com.evtetec.filterMenu.data.transformer.FilterItemTransformer
import com.evtetec.model.core.Destination
import com.evtetec.model.core.FilterOption2
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentFeed
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

class ApiComponentFeedRepository internal constructor(
    private val feedApi : ComponentFeedApi,
    private val filterQueryParameterTransformer : FilterItemTransformer,
    private val associatedEntityStoreRegistry: AssociatedStoreRegistry
) : ComponentDataRepository {
    /**
     * The error is not inspected: any failure yields the placeholder's
     * `toPlaceholderComponentData`.
     */
    private fun fallbackOnError(
        placeholderComponentData: ComponentData.CardComponentData<out Card2.CardVariant.GroupPlaceholder>,
        error: Throwable
    ): ComponentData<out Card2> = placeholderComponentData.toPlaceholderComponentData

    /**
     * Turns one API response into a one-item observable. The persist step comes before `map`, so a
     * feed is mapped only from a response that reached the store merge.
     */
    private fun Single<ComponentFeedResponse>.toPageObservable(
    ): Observable<ComponentFeed>
    {
        return this
            .flatMapCompletableAndKeep { feedResponse -> feedResponse.persistResponse() }
            .map { response -> response.mapResponse()}
            .toObservable()
    }

    private fun ComponentFeedResponse.mapResponse(): ComponentFeed {
        // `mapComponent` is the additional per-component mapper. Web-view HTML in the feed gets a
        // fixed default base URL.
        return toCardGroup(
            additionalComponentMapper = ::mapComponent,
            webViewHtmlDefaultBaseUrl = "https://www.site.example"
        )
    }

    /**
     * May return null when `toCard` produces no card for a component.
     */
    private fun mapComponent(component: Component<*>, index: Int, additionalTags: List<String>): ComponentData<out Card2>? {
        return component.toCard(index, additionalTags) }

    private fun ComponentFeedResponse.persistResponse(): Completable {
        return associatedEntityStoreRegistry.mergeStores(associated)
    }

    /**
     * Overload for placeholder responses, which also carry `associated` and merge into the same
     * registry.
     */
    private fun PlaceholderComponentFeedResponse.persistResponse(): Completable {
        return associatedEntityStoreRegistry.mergeStores(associated)
    }

    private fun PlaceholderComponentFeedResponse.mapResponse(placeholderComponentData: ComponentData.CardComponentData<out Card2.CardVariant.GroupPlaceholder>): ComponentData<out Card2> {

        return placeholderComponentData.toPlaceholderCard(this)
    }

    /**
     * For example, an AdCard.Node2 with zero components returns false, so the placeholder update
     * completes empty instead of emitting.
     */
    private fun ComponentData<out Card2>.hasContent(): Boolean
    {
        val card = detail
        // Only an AdCard.Node2 with no components counts as empty. Every other card type counts as
        // content.
        return !(card is Card2.AdCard.Node2 && card.components.isEmpty())
    }

    /**
     * `associate` keeps the last value when two transformed items share a name.
     */
    private fun List<FilterOption2>.toQueryParams(): Map<String, String> =
        filterQueryParameterTransformer.transform(this).associate { it.name to it.value }

    /**
     * A null focused id gives an empty map. Otherwise the map holds one "entry-id" entry.
     */
    private fun ComponentFeedPageRequestParameters.Initial.entryIdParams(): Map<String, String> =
            focusedComponentId?.let { mapOf("entry-id" to it) } ?: mapOf()

    /**
     * An Empty2 source, or page parameters that are not Initial, throw on the calling thread
     * before any stream is built. The Initial cast fails with a ClassCastException.
     */
    override fun fetchComponent(request: ComponentFeedRequestParameters): Observable<ComponentFeed> {
        return when (val source = request.dataSource) {
            is Destination.Feed -> feedApi.feed(
                key = source.url,
                filters = request.filters.toQueryParams(),
                sort = request.sortOption?.value,
                originalParameters = mapOf(),
                additionalParameters = (request.pageRequestParameters as ComponentFeedPageRequestParameters.Initial).entryIdParams()
            )
            is Destination.Empty2 -> throw IllegalStateException("This Repository doesn't support Downloads")
        }.toPageObservable()
    }

    /**
     * Chain: fetch, persist, map into the placeholder, then drop empty ad cards. `onErrorReturn`
     * covers failures from the fetch, persist and map steps. A result dropped by the filter is not
     * an error, so it gets no fallback.
     */
    override fun placeholderUpdates(placeholderComponentData: ComponentData.CardComponentData<Card2.CardVariant.GroupPlaceholder>): Maybe<ComponentData<out Card2>> {
        return feedApi.fetchPlaceholderFeed(placeholderComponentData.detail.url)
            .flatMapCompletableAndKeep { it.persistResponse() }
            .map {
                it.mapResponse(placeholderComponentData)
            }
            .filter { it.hasContent() }
            .onErrorReturn {
                fallbackOnError(placeholderComponentData, it)
            }
    }

    override fun refreshComponent(request: ComponentFeedRequestParameters): Observable<ComponentFeed> {

        val source = request.dataSource
        val feedSource = when (source) {
            is Destination.Feed -> source
            is Destination.Empty2 -> throw IllegalStateException("This Repository doesn't support Downloads")
        }
        // A refresh needs NonInitial parameters for the cursor `page` and `count`. Any other type
        // throws a ClassCastException.
        val pageRequest = request.pageRequestParameters as ComponentFeedPageRequestParameters.NonInitial

        return feedApi.fetchFeed(
            url = feedSource.url,
            cursor = pageRequest.page,
            count = pageRequest.count,
            filters = request.filters.toQueryParams(),
            sortOption = request.sortOption?.value,
            viewOptions = mapOf()
        ).toPageObservable()
    }
}
