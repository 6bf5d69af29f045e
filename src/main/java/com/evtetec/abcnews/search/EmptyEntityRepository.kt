/*
 * Answers every collection query with an empty entity and ignores all the arguments, including
 * ids, pages, counts, filters and sort options.
 */
package com.evtetec.abcnews.search

import com.evtetec.model.collection.ModelCollection
import com.evtetec.model.core.FilterOption2
import com.evtetec.model.entity.CollectionEntity
import com.evtetec.model.entity.FilterState
import io.reactivex.Single

/**
 * Entity repository that always provides an empty entity.
 */
class EmptyEntityRepository : ModelCollection {
    override fun fetchEntityPage(
        entityId: String,
        page: String,
        count: Int,
        filters: List<FilterOption2>,
        sortOption: String?
    ): Single<CollectionEntity> {
        return emptyEntity()
    }

    override fun fetchByFilterUrl(filterUrl: String): Single<CollectionEntity> {
        return emptyEntity()
    }

    override fun fetchFilteredEntity(
        entityId: String,
        filters: List<FilterOption2>,
        sortOption: String?
    ): Single<CollectionEntity> {
        return emptyEntity()
    }

    override fun fetchUrlPage(url: String, page: String, count: Int): Single<CollectionEntity> {
        return emptyEntity()
    }

    /**
     * Each call wraps a new entity in Single.just. The entity has an empty id, an empty data list
     * and empty tab-filter collation, and every other field is null.
     */
    private fun emptyEntity() = Single
        .just(
            CollectionEntity(id = "", null, data = emptyList(), null, null, null, null, collation = FilterState.TabFilters(emptyList()), null)
        )
}
