/*
 * Talks to FollowApi through values fetched from ContentEndpoint: a read fetches a token and maps
 * the response into follows, while add and remove first fetch a string that the API call is keyed
 * on. Clear does nothing remotely, and recommendations come from the injected repository via
 * delegation.
 */
package com.evtetec.following.repository

import com.evtetec.api.unison.FollowApi
import com.evtetec.api.unison.raw.following.Followings
import com.evtetec.api.unison.raw.preference.Preference
import com.evtetec.dtci.cuento.configuration.endpoint.ContentEndpoint
import com.evtetec.following.model.Follow
import com.evtetec.log.LogRegistry
import io.reactivex.Completable
import io.reactivex.Single

class RemoteFollowRepository(
    private val followApi: FollowApi,
    private val endpointConfigurationRepository: ContentEndpoint,
    recommendationRepository: RecommendationRepository
) : FollowRepository, RecommendationRepository by recommendationRepository {

    override fun clear(): Completable {
        // Completes at once; the warning is logged on each subscription.
        return Completable.complete()
            .doOnSubscribe { logRemoveAllUnsupported() }
    }

    override fun remove(follow: Follow): Completable {
        // The follow's id is used only to fetch the value passed to unfollow; the type goes as its
        // stringValue, e.g. READING_LIST sends readingList.
        return endpointConfigurationRepository.fetchWizardById(follow.id)
            .flatMapCompletable { removeFollowRemote(it,follow) }
    }

    override fun getFollows(): Single<Set<Follow>> {
        return endpointConfigurationRepository
            .createImageToken()
            .flatMap { followApi.fetchFollowings(it) }
            .map { it.toFollowSet() }
    }

    override fun add(follow: Follow): Completable {
        val preference = follow.toPreference()
        return endpointConfigurationRepository.fetchProducts()
            .flatMapCompletable { product ->
                addPreference(preference, product)
            }
    }

    private fun logRemoveAllUnsupported() {
        LogRegistry.warningSink.log("removeAllFollows not supported for RemoteFollowRepository")
    }

    private fun removeFollowRemote(id: String, follow: Follow): Completable {
        return followApi.unfollow(id,follow.type.stringValue)
    }

    private fun addPreference(preference: Preference, id: String): Completable {
        return followApi.followAll(id, listOf(preference))
    }
}

private fun Followings.toFollowSet(): Set<Follow> {
    // Null items yield an empty set, and follows equal in both id and type collapse into one.
    return items?.map { it.toFollow() }?.toSet() ?: emptySet()
}
