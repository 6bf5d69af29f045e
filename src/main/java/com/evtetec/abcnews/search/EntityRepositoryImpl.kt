/*
 * Fetches topic and collection entities through the entity API and maps each response with
 * SearchResponseMapper.toEntity. Methods that take an entity id first resolve it to a URL through
 * the topic endpoint, then call the API with that URL. Methods that take a URL call the API
 * directly. Filters are turned into query parameters by the filter item transformer and folded
 * into a name-to-value map.
 */
package com.evtetec.abcnews.search

import com.evtetec.abcnews.application.configuration.endpoint.TopicEndpoint
import com.evtetec.api.unison.EntityApi
import com.evtetec.api.unison.raw.entity.EntityResponse
import com.evtetec.filterMenu.data.transformer.FilterItemTransformer
import com.evtetec.model.core.FilterOption2
import com.evtetec.model.entity.CollectionEntity
import com.evtetec.model.entity.CollectionItem
import io.reactivex.Single

internal class EntityRepositoryImpl (
    private val entityApi: EntityApi,
    private val mapper: SearchResponseMapper,
    private val endpointRepository: TopicEndpoint,
    private val filterQueryParameterTransformer: FilterItemTransformer
) : CollectionItem {

    override fun fetchEntityPage(
        entityId: String,
        page: String,
        count: Int,
        filters: List<FilterOption2>,
        sortOption: String?
    ): Single<CollectionEntity> {
        // Resolving the topic URL comes first, so an endpoint failure stops the request before any
        // page fetch. The page string is sent as the cursor.
        return endpointRepository.fetchTopic(entityId).flatMap { fetchEntityPage(page, count, filters, sortOption, it) }.map { mapEntityPageResponse(it) }
    }

    /**
     * Fetch the entity at the given filter url
     */
    override fun fetchByFilterUrl(filterUrl: String): Single<CollectionEntity> {
        // No filters or sort option are added here, so only what the filter URL already holds
        // applies.
        return entityApi.fetchEntity(
            url = filterUrl
        ).map { mapEntityResponseById(it) }
    }

    override fun fetchFilteredEntity(
        entityId: String,
        filters: List<FilterOption2>,
        sortOption: String?
    ): Single<CollectionEntity> {
        // This makes one unpaged fetch of the resolved topic URL with filters and sort applied.
        return endpointRepository.fetchTopic(entityId).flatMap { fetchEntityWithFilters(filters, sortOption, it) }.map { mapEntityResponse(it) }
    }

    /**
     * Fetch a page of data at the given url without filters
     */
    override fun fetchUrlPage(
            url: String,
            page: String,
            count: Int
    ): Single<CollectionEntity> {
        // Paging uses only the cursor and count, with no filters or sort option.
        return entityApi.fetchPage(
                url = url,
                cursor = page,
                count = count
        ).map { toEntityModel(it) }
    }

    /**
     * Fetch the entity with the given id, filters and sort option
     */
    private fun fetchEntityWithFilters(
            filters: List<FilterOption2>,
            sortOption: String?,
            it: String
    ): Single<EntityResponse> {
        return entityApi.fetchEntity(
                url = it,
                filters = buildQueryParams(filters),
                sortOption = sortOption
        )
    }

    /**
     * Names that repeat in the transformer's output overwrite each other, so the last one wins.
     * For example, pairs (type, video) and (type, article) give {type=article}. An empty filter
     * list gives an empty map.
     */
    private fun buildQueryParams(filters: List<FilterOption2>): Map<String, String> {
        return filters
                .run(filterQueryParameterTransformer::transform)
                .fold(mutableMapOf<String, String>()) { acc, next ->
                    acc[next.name] = next.value
                    acc
                }
    }

    private fun mapEntityResponseById(it: EntityResponse) = mapper.toEntity(it)

    private fun fetchEntityPage(
        page: String,
        count: Int,
        filters: List<FilterOption2>,
        sortOption: String?,
        it: String
    ) = entityApi.fetchPage(
            url = it,
            cursor = page,
            count = count,
            filters = buildQueryParams(filters),
            sortOption = sortOption
    )

    private fun mapEntityPageResponse(it: EntityResponse) = mapper.toEntity(it)

    private fun mapEntityResponse(it: EntityResponse) = mapper.toEntity(it)

    private fun toEntityModel(it: EntityResponse): CollectionEntity = mapper.toEntity(it)
}
