/*
 * Declares a RecirculationRepository implementation that holds a component feed API, a
 * personalization repository, an endpoint source and an entity layout API, but it adds no members
 * of its own.
 */
package com.evtetec.abcnews.recommendation

import com.evtetec.abcnews.application.configuration.endpoint.Endpoint2
import com.evtetec.abcnews.recommendation.personalization.PersonalizationRepository
import com.evtetec.api.unison.component.ComponentFeedApi
import com.evtetec.api.unison.entity.layout.EntityLayoutApi
import com.evtetec.recirculation.repository.RecirculationRepository

internal class RecommendationRepository(
    private val feedApi: ComponentFeedApi,
    private val personalizationRepository: PersonalizationRepository,
    private val endpointRepository: Endpoint2,
    private val entityLayoutApi: EntityLayoutApi
) : RecirculationRepository
