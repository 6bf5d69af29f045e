/*
 * Provides the feed's refresh trigger. Each weather location change is turned by
 * ZipCodeRefreshMapper into a RefreshResult that asks the feed to refresh.
 */
package com.evtetec.abcnews.home

import com.evtetec.abcnews.application.injection.FeedServiceSubcomponent
import com.evtetec.componentfeed.view.RefreshTrigger

class LocalHomeFeedRefreshTriggerModule {

    private fun createRefreshFlow(serviceSubcomponent: FeedServiceSubcomponent) =
        serviceSubcomponent.weatherLocationService().locationChanges().map(ZipCodeRefreshMapper)

    /**
     * The lambda requests a new location stream each time it runs.
     */
    fun provideRefreshTrigger(serviceSubcomponent: FeedServiceSubcomponent) = RefreshTrigger {
        createRefreshFlow(serviceSubcomponent)
    }
}
