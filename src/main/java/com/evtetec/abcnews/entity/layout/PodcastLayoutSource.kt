/*
 * Builds the layout for a podcast screen from two lookups that run one after the other, both keyed
 * by the same podcast id. The podcast endpoint gives a layout id, and that layout is fetched. The
 * show endpoint then gives a show id, and that show's title is fetched. If the layout's header is
 * a podcast hero component, it becomes a lead card carrying that title and formatted detail tags;
 * otherwise the header is left null. Sections come from the shared layout section mapping.
 */
package com.evtetec.abcnews.entity.layout

import com.evtetec.abcnews.application.configuration.endpoint.PodcastEndpoint
import com.evtetec.abcnews.application.configuration.endpoint.ShowEndpoint
import com.evtetec.abcnews.cfa.model.PodcastHero
import com.evtetec.abcnews.cfa.model.PodcastHeroComponent
import com.evtetec.api.unison.entity.layout.EntityLayout
import com.evtetec.api.unison.entity.layout.EntityLayoutApi
import com.evtetec.api.unison.entity.layout.EntityLayoutResponse
import com.evtetec.api.unison.entity.podcast.PodcastShowApi
import com.evtetec.api.unison.entity.podcast.PodcastShowResponse
import com.evtetec.api.unison.raw.componentfeed.DetailTag
import com.evtetec.cuento.cfa.mapping.formatValue
import com.evtetec.cuento.cfa.mapping.mapLayoutSections
import com.evtetec.cuento.cfa.mapping.mapThumbnail
import com.evtetec.cuento.cfa.mapping.toTagType
import com.evtetec.cuento.entity.layout.viewmodel.IdLayoutSource
import com.evtetec.extension.castOrNullKClass
import com.evtetec.model.abcnews.podcast.Podcast
import com.evtetec.model.abcnews.podcast.PodcastLeadComponentDetail
import com.evtetec.model.core.ModelReference
import com.evtetec.model.entity.layout.Layout
import com.evtetec.prism.card.ComponentData
import com.solrotix.model.componentfeed.ComponentType
import io.reactivex.Single

class PodcastLayoutSource(
    private val endpointConfigurationRepository: PodcastEndpoint,
    private val showEndpointConfigurationRepository: ShowEndpoint,
    private val podcastShowApi: PodcastShowApi,
    private val entityLayoutApi: EntityLayoutApi,
) : IdLayoutSource() {

    override fun fetchById(id: String): Single<Layout> {
        // The layout request here passes no feature list. The show lookup starts only after the
        // layout arrives, so a failure at any step aborts the whole Single.
        return endpointConfigurationRepository.fetchPodcast(id)
            .flatMap { entityLayoutApi.fetchLayout(it) }
            .flatMap { loadPodcastShow(id, it) }
    }

    private fun loadPodcastShow(id: String, layoutResponse: EntityLayoutResponse): Single<Layout> {
        val entityLayout = layoutResponse.entityLayout

        // The show lookup uses the original podcast id, not the layout id. The layout is captured
        // beforehand so the final map can combine it with the show response.
        return showEndpointConfigurationRepository.fetchShow(id)
            .flatMap { podcastShowApi.fetchPodcastShow(it) }
            .map { response -> toPodcastLayoutEntity(entityLayout, response) }
    }

    private fun toPodcastLayoutEntity(
        entityLayout: EntityLayout,
        showResponse: PodcastShowResponse,
    ): Layout {
        val podcastShow = showResponse.podcastShow
        return buildPodcastLayoutEntity(entityLayout, podcastShow.title)
    }

    private fun DetailTag.formatDetailTag(): String {
        // Date tags use the shared value formatting and count tags become an episode label. Any
        // other tag type yields an empty string, which is still kept in the tag list.
        return when(toTagType(type)) {
            ComponentType.DATE -> formatValue()
            ComponentType.COUNT -> quantity.formatEpisodeCount("Episode", "Episodes")
            else -> ""
        }
    }

    private fun Int?.formatEpisodeCount(singular: String, plural: String): String {
        return when {
            // Worked cases: null or 0 gives an empty string, 1 gives "1 Episode", and 5 gives "5
            // Episodes".
            this == null || this == 0 -> ""
            this <= 1 -> "$this $singular"
            else -> "$this $plural"
        }
    }

    private fun buildPodcastHero(entityLayout: EntityLayout, title: String): ComponentData.StandardComponentData<PodcastLeadComponentDetail>? {
        // When the header is not a podcast hero component, the cast yields null and the layout is
        // built without a header card.
        val component = entityLayout.header.castOrNullKClass(PodcastHeroComponent::class)

        return if (component != null) {
            buildPodcastHeroCard(component.data, title)
        } else {
            null
        }
    }

    private fun buildPodcastHeroCard(
        hero: PodcastHero,
        title: String,
    ): ComponentData.StandardComponentData<PodcastLeadComponentDetail> {
        // A hero with no detail tags gets an empty tag list rather than null, and the list keeps
        // the same order as the hero's tags.
        val tags = hero.detailTags?.map { it.formatDetailTag() } ?: emptyList()

        // The lead's id and its content reference both use the hero's id, while the title comes
        // from the show response rather than from the hero.
        val podcastLead = PodcastLeadComponentDetail(
            id = hero.id,
            thumbnail = hero.thumbnail?.mapThumbnail(),
            logo = hero.logo?.mapThumbnail(),
            primaryText = hero.primaryText,
            secondaryText = hero.secondaryText,
            tags = tags,
            title = title,
            content = ModelReference.TypedReference<Podcast>(Podcast::class.java, hero.id),
        )

        return ComponentData.StandardComponentData(podcastLead)
    }

    private fun buildPodcastLayoutEntity(
        entityLayout: EntityLayout,
        title: String,
    ): Layout {
        return Layout(
            id = entityLayout.id,
            header = buildPodcastHero(entityLayout, title),
            sections = entityLayout.mapLayoutSections(),
        )
    }
}
