/*
 * Builds the configuration context for a component feed from the service subcomponent and the
 * hosting fragment. The repository is a follow-backed configuration source, and the refresh
 * trigger comes from the service's follow-change stream.
 */
package com.evtetec.abcnews.application.componentfeed.injection

import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.component.configuration.FollowingConfigurationSource
import com.evtetec.abcnews.component.configuration.followSource
import com.evtetec.componentfeed.ComponentConfigurationContextDependencies
import com.evtetec.componentfeed.ComponentFeedFragment
import dagger.Module
import dagger.Provides

/**
 * Provides the configuration context used by the component feed.
 */
@Module
class ComponentConfigurationModule {

    @Provides
    fun createComponentConfigurationContext(
        serviceSubcomponent: ServiceSubcomponent,
        fragment: ComponentFeedFragment,
    ): ComponentConfigurationContextDependencies {
        // Needs the fragment attached, since requireContext throws IllegalStateException when
        // there is no context; each provision builds a new source.
        val followingSource = serviceSubcomponent.followRepository().let { followRepository ->
            FollowingConfigurationSource(followRepository, fragment.requireContext())
        }

        // Repository and refresh trigger both come from the same service subcomponent, so follow
        // data and its change signal stay paired.
        return ComponentConfigurationContextDependencies(
            repository = followingSource,
            refreshContextTrigger = followSource(serviceSubcomponent.followChanges()),
        )
    }
}
