/*
 * Supplies the follow-races layout to the entity layout screen. fetchById asks the endpoint
 * configuration for the layout URL, fetches that URL through the layout API, and maps the response
 * to a Layout. The id argument is ignored, so every call loads the same configured layout.
 */
package com.evtetec.abcnews.races.layout

import com.evtetec.dtci.cuento.configuration.endpoint.CommonEndpoint
import com.evtetec.api.unison.entity.layout.EntityLayout
import com.evtetec.api.unison.entity.layout.EntityLayoutApi
import com.evtetec.api.unison.entity.layout.EntityLayoutResponse
import com.evtetec.cuento.cfa.mapping.mapLayoutSections
import com.evtetec.cuento.entity.layout.viewmodel.IdLayoutSource
import com.evtetec.model.entity.layout.Layout
import io.reactivex.Single
import java.util.UUID

class FollowRacesViewModel(
    private val endpointConfigurationRepository: CommonEndpoint,
    private val layoutApi: EntityLayoutApi
) : IdLayoutSource() {

    private fun fetchLayout(url: String): Single<Layout> {
        return layoutApi.fetchLayout(url)
            .map(::mapLayoutResponse)
    }

    private fun mapLayoutResponse(response: EntityLayoutResponse): Layout {
        val (layout) = response
        return layout.toLayoutModel()
    }

    /**
     * A new random UUID becomes the layout id on every mapping, so repeated fetches give different
     * ids.
     */
    private fun EntityLayout.toLayoutModel() = Layout(
        id = UUID.randomUUID().toString(),
        sections = mapLayoutSections()
    )

    override fun fetchById(id: String): Single<Layout> {
        return endpointConfigurationRepository
            .fetchFollowRaces()
            .flatMap { fetchLayout(url = it) }
    }
}
