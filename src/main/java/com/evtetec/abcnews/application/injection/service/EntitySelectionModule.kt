/*
 * Binds EntitySelectionService to FollowingEntitySelectionSource, built from the follow and
 * recommendation repositories and a converter from typed model references to follow types.
 */
package com.evtetec.abcnews.application.injection.service

import com.evtetec.abcnews.entityselection.FollowingEntitySelectionSource
import com.evtetec.core.Converter
import com.evtetec.entityselection.data.EntitySelectionService
import com.evtetec.following.model.Follow
import com.evtetec.following.repository.FollowRepository
import com.evtetec.following.repository.RecommendationRepository
import com.evtetec.model.core.ModelReference
import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
class EntitySelectionModule {

    /**
     * Dagger may cache this source between injections, but it does not promise a single instance.
     */
    @Reusable
    @Provides
    fun provideEntitySelectionRepository(
        followingRepository: FollowRepository,
        followingRecommendationRepository: RecommendationRepository,
        typeAdapter : Converter<ModelReference.TypedReference<*>, Follow.FollowType>
    ) : EntitySelectionService {
        return FollowingEntitySelectionSource(
            followingRepository, followingRecommendationRepository, typeAdapter)
    }
}
