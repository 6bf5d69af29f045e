/*
 * Declares asynchronous fetches that each emit one CollectionEntity. Content can be fetched by
 * entity id with paging, filters and sort, by URL with paging, by entity with filters only, or by
 * a prebuilt filter URL.
 */
package com.evtetec.model

import com.evtetec.model.core.FilterOption2
import com.evtetec.model.entity.CollectionEntity
import io.reactivex.Single

interface ContentService {
    fun fetchEntityPage(
        entityId: String,
        page: String,
        count: Int,
        filters: List<FilterOption2>,
        sortOption: String?
    ): Single<CollectionEntity>

    fun fetchUrlPage(
        url: String,
        page: String,
        count: Int
    ): Single<CollectionEntity>

    fun fetchFilteredEntity(
        entityId: String,
        filters: List<FilterOption2>,
        sortOption: String?
    ): Single<CollectionEntity>

    fun fetchByFilterUrl(filterUrl: String): Single<CollectionEntity>
}
