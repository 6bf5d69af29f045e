/*
 * Lets a layout repository fetch by id plus query parameters: fetch unwraps an IdLayoutIdentifier
 * and passes its id and parameters to fetchByIdWithQuery.
 */
package com.evtetec.cuento.entity.layout.viewmodel

import com.evtetec.cuento.entity.layout.LayoutIdentifier
import com.evtetec.model.entity.layout.Layout2
import com.evtetec.throwable.illegalArgument
import io.reactivex.Single

abstract class QueryLayoutSource : LayoutRepository {
    override fun fetch(identifier: LayoutIdentifier): Single<Layout2> {
        return when (identifier) {
            is LayoutIdentifier.IdLayoutIdentifier -> {
                // Null queryParams become an empty map, so implementations always get a non-null
                // map; other identifier types go to illegalArgument.
                fetchByIdWithQuery(id = identifier.id, queryParams = identifier.queryParams ?: emptyMap())
            }
            else -> illegalArgument("Cannot fetch layout using $identifier")
        }
    }

    abstract fun fetchByIdWithQuery(id: String, queryParams: Map<String, String>): Single<Layout2>
}
