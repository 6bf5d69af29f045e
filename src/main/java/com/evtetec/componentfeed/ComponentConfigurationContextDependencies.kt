package com.evtetec.componentfeed

import com.evtetec.componentfeed.data.ConfigurationProvider
import com.evtetec.componentfeed.view.ComponentFeedRefreshSignal

/**
 * Dependencies required by ComponentConfigurationContext.
 */
data class ComponentConfigurationContextDependencies(
    /**
     * Repository backing the component configuration context.
     */
    val repository: ConfigurationProvider,
    /**
     * Trigger for refreshing the component configuration context.
     */
    val refreshContextTrigger: ComponentFeedRefreshSignal,
)
