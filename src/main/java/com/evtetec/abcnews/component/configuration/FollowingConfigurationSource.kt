/*
 * Provides the feed configuration map on the io scheduler. It holds interest flags built from the
 * follow repository, plus dark-mode and horizontal trait class entries read from the context.
 */
package com.evtetec.abcnews.component.configuration

import android.content.Context
import com.evtetec.abcnews.core.CoreResources
import com.evtetec.componentfeed.data.ConfigurationProvider
import com.evtetec.extensions.isDarkModeActive
import com.evtetec.following.model.Follow
import com.evtetec.following.repository.FollowRepository
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single

class FollowingConfigurationSource(
    private val followRepository: FollowRepository,
    private val context: Context
) : ConfigurationProvider {
    override fun fetchConfiguration(): Single<Map<String, Any?>> {
        // A failed follow lookup becomes an empty set, so the configuration still loads with only
        // the environment fields.
        return followRepository.getFollows().onErrorReturnItem(setOf())
            .map(::toFlagMap)
            .map(::addEnvironmentFields)
            .subscribeOn(Schedulers.io())
    }

    private fun toFlagMap(following: Set<Follow>): Map<String, Any> {
        return following.toInterestFlags()
    }

    private fun addEnvironmentFields(
        initial: Map<String, Any>
    ): Map<String, Any?> {
        // Environment entries are added after the flags, so they would replace any flag with the
        // same key.
        return initial +
            listOf(
                "\$environment_darkMode" to context.isDarkModeActive(),
                "\$environment_horizontalTraitClass" to context.resources.getString(CoreResources.horizontalTraitClass)
            )
    }
}
