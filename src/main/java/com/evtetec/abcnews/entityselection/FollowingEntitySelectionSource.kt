/*
 * Implements entity selection on top of the following feature. Saving adds one follow for each
 * selected reference, with the follow type worked out by the injected converter. Reading the
 * selection state wraps the current recommendations in a result.
 */
package com.evtetec.abcnews.entityselection

import com.evtetec.core.Converter
import com.evtetec.entityselection.data.EntitySelectionResult
import com.evtetec.entityselection.data.EntitySelectionService
import com.evtetec.following.model.Follow
import com.evtetec.following.repository.FollowRepository
import com.evtetec.following.repository.RecommendationRepository
import com.evtetec.model.core.ModelReference
import io.reactivex.Completable
import io.reactivex.Single

class FollowingEntitySelectionSource(
        private val followingRepository: FollowRepository,
        private val followingRecommendationRepository: RecommendationRepository,
        private val componentDataToFollowTypeAdapter: Converter<ModelReference.TypedReference<*>, Follow.FollowType>,
) : EntitySelectionService {
    /**
     * Completable.merge subscribes to all add calls and completes only when every one completes.
     * It fails with the first error raised. An empty list completes immediately, while a duplicate
     * reference leads to a repeated add call for the same follow.
     */
    override fun saveSelectedItems(contentItems: List<ModelReference.TypedReference<*>>): Completable = Completable.merge(
        contentItems.map { typedContentItem ->
            followingRepository
                .add(
                    follow = Follow(
                        id = typedContentItem.id,
                        type = componentDataToFollowTypeAdapter(typedContentItem),
                    )
                )
        })

    /**
     * Each recommendation emission is copied into a List and wrapped in an EntitySelectionResult.
     * Errors from the Single pass through unchanged.
     */
    override fun getSelectionState(): Single<EntitySelectionResult> {
        return followingRecommendationRepository.recommendations
            .map { EntitySelectionResult(it.toList()) }
    }
}
