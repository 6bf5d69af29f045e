/*
 * Builds the layout for a topic screen. The topic id is first turned into a layout id, and the
 * layout is fetched with the configured features. The same topic id is then turned into a topic
 * whose title is fetched. A topic hero component in the layout becomes a lead card with that
 * title; any other header, or none, falls back to a placeholder card that carries only the title.
 * Sections come from the shared section mapping.
 */
package com.evtetec.abcnews.entity.layout

import com.evtetec.abcnews.application.configuration.endpoint.TopicEndpoint
import com.evtetec.abcnews.application.configuration.endpoint.TopicLayoutEndpoint
import com.evtetec.abcnews.cfa.model.TopicHero
import com.evtetec.abcnews.cfa.model.TopicHeroComponent
import com.evtetec.api.unison.entity.layout.EntityLayout
import com.evtetec.api.unison.entity.layout.EntityLayoutApi
import com.evtetec.api.unison.entity.layout.EntityLayoutResponse
import com.evtetec.api.unison.entity.topic.TopicEntityApi
import com.evtetec.api.unison.entity.topic.TopicEntityResponse
import com.evtetec.cuento.cfa.mapping.mapLayoutSections
import com.evtetec.cuento.cfa.mapping.mapThumbnail
import com.evtetec.cuento.entity.layout.viewmodel.IdLayoutSource
import com.evtetec.extension.castOrNullKClass
import com.evtetec.model.abcnews.AbcTopicLeadComponentDetail
import com.evtetec.model.core.Image
import com.evtetec.model.core.ModelReference
import com.evtetec.model.entity.layout.Layout
import com.evtetec.model.entity.topic.TopicEntity
import com.evtetec.prism.card.ComponentData
import io.reactivex.Single

class TopicLayoutSource(
    private val topicLayoutEndpointConfigurationRepository: TopicLayoutEndpoint,
    private val topicEndpointConfigurationRepository: TopicEndpoint,
    private val entityLayoutApi: EntityLayoutApi,
    private val topicEntityApi: TopicEntityApi,
    private val features: List<String>,
) : IdLayoutSource() {
    override fun fetchById(id: String): Single<Layout> {
        // The lookups are chained, so the topic request starts only after the layout arrives. An
        // error from any of the four calls fails the result.
        return topicLayoutEndpointConfigurationRepository.fetchTopicLayout(id)
            .flatMap { entityLayoutApi.fetchLayout(it, features) }
            .flatMap { response -> loadTopicEntity(id, response) }
    }

    /**
     * In the fallback card every field except the title is left blank and the content reference is
     * unknown, so the card links to no topic entity.
     */
    private fun buildDefaultTopicCard(title: String): ComponentData.StandardComponentData<AbcTopicLeadComponentDetail> {
        val topicLead = AbcTopicLeadComponentDetail(
            id = "",
            thumbnail = Image("", null, false, null, null),
            primaryText = "",
            secondaryText = null,
            title = title,
            content = ModelReference.UnknownReference,
        )

        return ComponentData.StandardComponentData(topicLead)
    }

    private fun loadTopicEntity(id: String, layoutResponse: EntityLayoutResponse): Single<Layout> {
        val entityLayout = layoutResponse.entityLayout

        // The topic lookup reuses the original topic id, not the layout id. The layout is read
        // before this chain so the final map can pair it with the topic response.
        return topicEndpointConfigurationRepository.fetchTopic(id)
            .flatMap { topicEntityApi.fetchTopic(it) }
            .map { response -> buildTopicLayout(entityLayout, response) }
    }

    private fun buildTopicLayout(entityLayout: EntityLayout, topicResponse: TopicEntityResponse): Layout {
        return buildTopicLayoutEntity(entityLayout, topicResponse.topic.title)
    }

    private fun buildHeroCard(entityLayout: EntityLayout, title: String): ComponentData.StandardComponentData<AbcTopicLeadComponentDetail> {
        // A null header and a header of another component type both end up in the fallback branch,
        // because the safe call and the cast each yield null.
        val component = entityLayout.header?.castOrNullKClass(TopicHeroComponent::class)

        return if (component != null) {
            buildTopicHeroCard(component.data, title)
        } else {
            buildDefaultTopicCard(title)
        }
    }

    private fun buildTopicHeroCard(
        hero: TopicHero,
        title: String,
    ): ComponentData.StandardComponentData<AbcTopicLeadComponentDetail> {
        // The lead's id and its content reference both use the hero's id; the title comes from the
        // topic response, not from the hero.
        val topicLead = AbcTopicLeadComponentDetail(
            id = hero.id,
            thumbnail = hero.thumbnail?.mapThumbnail(),
            primaryText = hero.primaryText,
            secondaryText = hero.secondaryText,
            title = title,
            content = ModelReference.TypedReference<TopicEntity>(TopicEntity::class.java, hero.id),
        )

        return ComponentData.StandardComponentData(topicLead)
    }

    private fun buildTopicLayoutEntity(
        entityLayout: EntityLayout,
        title: String,
    ): Layout {
        return Layout(
            id = entityLayout.id,
            header = buildHeroCard(entityLayout, title),
            sections = entityLayout.mapLayoutSections()
        )
    }
}
