/*
 * Wires recirculation: a personalization repository built on follows feeds
 * RecommendationRepository, which also uses the component feed API, the entity layout API and the
 * live endpoint.
 */
package com.evtetec.abcnews.application.injection.service

import com.evtetec.abcnews.recommendation.RecommendationRepository
import com.evtetec.abcnews.recommendation.personalization.FollowingPersonalizationRepository
import com.evtetec.abcnews.recommendation.personalization.PersonalizationRepository
import com.evtetec.api.unison.component.ComponentFeedApi
import com.evtetec.api.unison.entity.layout.EntityLayoutApi
import com.evtetec.following.repository.FollowRepository
import com.evtetec.recirculation.repository.RecirculationRepository
import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
class RecirculationModule {

    /**
     * PersonalizationRepository is bound to an implementation whose only input is the follow
     * repository.
     */
    @Reusable
    @Provides
    fun providePersonalizationRepository(
        followRepository: FollowRepository
    ) : PersonalizationRepository {
        return FollowingPersonalizationRepository(
            followRepository
        )
    }

    @Reusable
    @Provides
    fun provideRecirculationRepository(
        feedApi: ComponentFeedApi,
        personalizationRepository: PersonalizationRepository,
        configurationComponent: ConfigurationComponent,
        entityLayoutApi: EntityLayoutApi
    ) : RecirculationRepository {
        return RecommendationRepository(
            feedApi,
            personalizationRepository,
            configurationComponent.liveEndpoint,
            entityLayoutApi
        )
    }

}
