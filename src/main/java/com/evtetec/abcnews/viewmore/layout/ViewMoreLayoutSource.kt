/*
 * Loads a view-more layout by id: the API response is mapped into a Layout2 whose sections come
 * from mapLayoutSections.
 */
package com.evtetec.abcnews.viewmore.layout

import com.evtetec.api.unison.entity.layout.EntityLayoutApi
import com.evtetec.api.unison.entity.layout.EntityLayoutResponse
import com.evtetec.cuento.cfa.mapping.mapLayoutSections
import com.evtetec.cuento.entity.layout.viewmodel.IdLayoutSource
import com.evtetec.model.entity.layout.Layout2
import io.reactivex.Single

class ViewMoreLayoutSource(private val layoutApi: EntityLayoutApi) : IdLayoutSource() {
    override fun fetchById(id: String): Single<Layout2> {
        // The requested id, not anything in the response, becomes the Layout2 id; an API error
        // passes through the Single unchanged.
        return layoutApi.fetchLayout(id).map {
            toLayoutModel(id, it)
        }
    }

    private fun toLayoutModel(id: String, response: EntityLayoutResponse): Layout2 {
        return Layout2(
                id = id,
                sections = response.entityLayout.mapLayoutSections()
        )
    }
}
