/*
 * Supplies follow recommendations by resolving the wizard endpoint, fetching recommended
 * components from it, and keeping only interest-tag components that convert into entity-selection
 * cards. A null item list gives an empty result.
 */
package com.evtetec.abcnews.repository

import com.evtetec.abcnews.cfa.model.InterestTagComponent
import com.evtetec.abcnews.cfa.model.mapping.toInterestTag
import com.evtetec.api.unison.FollowRecommendedComponentsApi
import com.evtetec.api.unison.component.Component
import com.evtetec.dtci.cuento.configuration.endpoint.ContentEndpoint
import com.evtetec.following.repository.RecommendationRepository
import com.evtetec.model.abcnews.EntitySelectionComponentDetail
import com.evtetec.model.core.toInstance
import com.evtetec.prism.card.ComponentData
import io.reactivex.Single

class FollowRecommendedRepository(
    private val followRecommendedApi: FollowRecommendedComponentsApi,
    private val endpointConfigurationRepository: ContentEndpoint
) : RecommendationRepository {

    /**
     * Components of any other type, and interest tags whose data maps to no tag, are dropped; the
     * rest keep their order.
     */
    private fun filterInterestTags(components: List<Component<*>>): List<ComponentData<*>> = components
        .asSequence()
        .filterIsInstance<InterestTagComponent>()
        .mapNotNull { interestTagComponent ->
            interestTagComponent.toCard()
        }
        .toList()

    /**
     * The card detail carries the tag's id and the tag converted with toInstance; null here makes
     * mapNotNull skip the component.
     */
    private fun InterestTagComponent.toCard(): ComponentData.StandardComponentData<*>? {
        val tag = this.data.toInterestTag()
        return if (tag != null) {
            ComponentData.StandardComponentData(
                detail = EntitySelectionComponentDetail(
                    id = tag.id,
                    content = tag.toInstance()
                )
            )
        } else {
            null
        }
    }

    /**
     * The getter builds a new chain on every access, so nothing is cached here; an endpoint or
     * request error fails the whole Single.
     */
    override val recommendations: Single<Iterable<ComponentData<*>>>
        get() = endpointConfigurationRepository.fetchWizard()
            .flatMap { endpoint ->
                followRecommendedApi.fetchRecommended(endpoint)
            }.map { response ->
                filterInterestTags(response.items ?: emptyList())
            }
}
