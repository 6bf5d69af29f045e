/*
 * Turns an entity id into a Layout by chaining two lookups in one Single. It first resolves the
 * layout endpoint for the id and fetches the EntityLayout, then resolves a second endpoint for the
 * same id to fetch the show and its title. The header is merged with that title into a show lead
 * card, and the sections are mapped separately. Because the steps are chained with flatMap, an
 * error in any of them ends the Single with that error and no Layout is emitted.
 */
package com.evtetec.abcnews.entity.layout

import com.evtetec.abcnews.application.configuration.endpoint.ShowEntityEndpoint
import com.evtetec.abcnews.application.configuration.endpoint.ShowEndpoint2
import com.evtetec.abcnews.cfa.model.ShowHero
import com.evtetec.abcnews.cfa.model.ShowHeroComponent
import com.evtetec.abcnews.entity.shows.api.unison.ShowEntityApi
import com.evtetec.api.unison.entity.layout.EntityLayout
import com.evtetec.api.unison.entity.layout.EntityLayoutApi
import com.evtetec.cuento.cfa.mapping.mapLayoutSections
import com.evtetec.cuento.cfa.mapping.mapThumbnail
import com.evtetec.cuento.entity.layout.viewmodel.IdLayoutSource
import com.evtetec.extension.castOrNullKClass
import com.evtetec.model.abcnews.ShowLeadComponentDetail
import com.evtetec.model.entity.layout.Layout
import com.evtetec.prism.card.ComponentData
import io.reactivex.Single

class EntityLayoutLoader(
    private val endpointConfigurationRepository: ShowEndpoint2,
    private val titleEndpointConfigurationRepository: ShowEntityEndpoint,
    private val showEntityApi: ShowEntityApi,
    private val entityLayoutApi: EntityLayoutApi,
) : IdLayoutSource() {
    // Loads the layout first, then the show title used by the header card.
    override fun fetchById(id: String): Single<Layout> =
        endpointConfigurationRepository.fetchShow2(id).flatMap { entityLayoutApi.fetchLayout(it) }.flatMap { (layout) ->
            titleEndpointConfigurationRepository.fetchShowEntity(id).flatMap(showEntityApi::getShowEntity).map { (show) ->
                buildLayoutModel(layout, show.title)
            }
        }

    /**
     * When the cast-or-null step or the hero's data gives null, the safe calls make the result
     * null, the title goes unused and the Layout has no header card.
     */
    private fun buildHeroCard(
        entityLayout: EntityLayout,
        title: String,
    ): ComponentData.StandardComponentData<ShowLeadComponentDetail>? =
        entityLayout.header.castOrNullKClass(ShowHeroComponent::class)?.data?.run {
            // Inside run, this is the ShowHero taken from the header's data.
            buildHeroModel(this, title)
        }

    /**
     * Copies id and primary text from the hero, maps background and logo only when present so a
     * missing one stays null, and takes the title from the separately fetched show, not from the
     * hero.
     */
    private fun buildHeroModel(
        showHero: ShowHero,
        title: String,
    ): ComponentData.StandardComponentData<ShowLeadComponentDetail> =
        ComponentData.StandardComponentData(
            ShowLeadComponentDetail(
                id = showHero.id,
                thumbnail = showHero.background?.mapThumbnail(),
                logo = showHero.logo?.mapThumbnail(),
                primaryText = showHero.primaryText,
                title = title,
            ),
        )

    /**
     * Header and sections are built independently from the same EntityLayout, and the Layout id
     * comes from the fetched layout, not from the id given to fetchById.
     */
    private fun buildLayoutModel(
        entityLayout: EntityLayout,
        title: String,
    ) = Layout(
        id = entityLayout.id,
        header = buildHeroCard(entityLayout, title),
        sections = entityLayout.mapLayoutSections(),
    )
}
