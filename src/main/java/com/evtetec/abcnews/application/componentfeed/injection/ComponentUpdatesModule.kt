package com.evtetec.abcnews.application.componentfeed.injection

import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.componentfeed.viewmodel.repository.componentupdates.ComponentUpdateSubscriber

/**
 * Provides the component updates repository.
 */
class ComponentUpdatesModule {

    /**
     * Delegates to the service subcomponent. ComponentFeedDependenciesModule2 also provides this
     * binding.
     */
    fun provideComponentUpdatesRepository(
        serviceSubcomponent: ServiceSubcomponent
    ): ComponentUpdateSubscriber = serviceSubcomponent.componentUpdateSubscriber()
}
