/*
 * Fetches a single layout whose id comes from the search endpoint configuration. It requests that
 * layout with the given features and keeps only its id and mapped sections, with no header.
 */
package com.evtetec.abcnews.entity.layout

import com.evtetec.abcnews.application.configuration.endpoint.SearchEndpoint2
import com.evtetec.api.unison.entity.layout.EntityLayout
import com.evtetec.api.unison.entity.layout.EntityLayoutApi
import com.evtetec.api.unison.entity.layout.EntityLayoutResponse
import com.evtetec.cuento.cfa.mapping.mapLayoutSections
import com.evtetec.cuento.entity.layout.viewmodel.IdLayoutSource
import com.evtetec.model.entity.layout.Layout
import io.reactivex.Single

class LayoutSource(
    private val endpointConfigurationRepository: SearchEndpoint2,
    private val entityLayoutApi: EntityLayoutApi,
    private val features: List<String>,
) : IdLayoutSource() {
    /**
     * The id is ignored, so every call fetches the manage-interests layout.
     */
    override fun fetchById(id: String): Single<Layout> {
        // fetchSearch takes no argument, so the result depends only on the endpoint configuration.
        // The layout request starts only after that lookup emits an id, and a failure in either
        // step fails the Single.
        return endpointConfigurationRepository.fetchSearch().flatMap {
            fetchLayout(it)
        }.map { response ->
            toLayoutEntity(response)
        }
    }

    private fun fetchLayout(layoutId: String): Single<EntityLayoutResponse> {
        return entityLayoutApi.fetchLayout(layoutId, features)
    }

    private fun toLayoutEntity(layoutResponse: EntityLayoutResponse): Layout {
        val layoutEntity = layoutResponse.entityLayout
        return buildLayoutEntity(layoutEntity)
    }

    private fun buildLayoutEntity(entityLayout: EntityLayout): Layout {
        return Layout(
            id = entityLayout.id,
            sections = entityLayout.mapLayoutSections(),
        )
    }
}
