/*
 * Adapts FollowRepository and FollowChanges to FollowPersonalizationRepository. ComponentData
 * calls resolve a model descriptor through findModelDescriptor and delegate to the reference
 * methods. When none is found, they fall back to an illegal-argument Completable or Single whose
 * message names the data. typeAdapter turns every reference into a Follow.FollowType, and follows
 * are added, removed and looked up by the pair of reference id and that type. Follow actions come
 * from the separate FollowChanges stream and are not derived from the repository.
 */
package com.evtetec.abcnews.component.personalization.repository

import com.evtetec.component.personalization.repository.FollowPersonalizationRepository
import com.evtetec.core.Converter
import com.evtetec.following.model.Follow
import com.evtetec.following.repository.FollowChanges
import com.evtetec.following.repository.FollowRepository
import com.evtetec.following.repository.addFollow
import com.evtetec.following.repository.removeFollow
import com.evtetec.model.core.FollowAction
import com.evtetec.model.core.ModelReference
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.findModelDescriptor
import com.evtetec.throwable.illegalArgumentCompletable
import com.evtetec.throwable.illegalArgumentSingle
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class DefaultFollowPersonalizationRepository(
    private val followRepository: FollowRepository,
    private val updateAwareFollowRepository: FollowChanges,
    private val typeAdapter:
    Converter<ModelReference.TypedReference<*>, Follow.FollowType>,
) : FollowPersonalizationRepository {
    override fun isFollowed(componentData: ComponentData<*>): Single<Boolean> = componentData
        .findModelDescriptor()
        ?.let { isFollowing(it) }
        ?: illegalArgumentSingle("Unable to fetch follow status $componentData")

    override fun observeFollowActions(): Observable<FollowAction> = updateAwareFollowRepository.updates

    override fun addFollow(componentData: ComponentData<*>): Completable = componentData
        .findModelDescriptor()
        ?.let { addFollowReference(it) }
        ?: illegalArgumentCompletable("Unable to follow $componentData")

    override fun removeFollow(componentData: ComponentData<*>): Completable = componentData
        .findModelDescriptor()
        ?.let { removeFollowReference(it) }
        ?: illegalArgumentCompletable("Unable to remove follow $componentData")

    /**
     * The addFollow and removeFollow called here are the imported extension functions, which take
     * an id and a type rather than the reference.
     */
    override fun addFollowReference(contentReference: ModelReference.TypedReference<*>): Completable = followRepository
        .addFollow(contentReference.id, typeAdapter(contentReference))

    override fun removeFollowReference(contentReference: ModelReference.TypedReference<*>): Completable = followRepository
        .removeFollow(contentReference.id, typeAdapter(contentReference))

    /**
     * The type is computed once per emitted follow list, not once per follow. An empty list yields
     * false.
     */
    fun isFollowing(contentReference: ModelReference.TypedReference<*>): Single<Boolean> = followRepository
        .getFollows()
        .map { follows ->
            val type = typeAdapter(contentReference)
            // A follow matches when both its id and its type match the reference.
            follows.any { it.id == contentReference.id && it.type == type }
        }
}
