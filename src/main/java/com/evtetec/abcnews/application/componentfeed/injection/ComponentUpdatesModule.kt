/*
 * Binds ComponentUpdateSubscriber for Dagger by asking the service subcomponent's
 * componentUpdateSubscriber() on each request, so the subcomponent decides whether the instance is
 * shared.
 */
package com.evtetec.abcnews.application.componentfeed.injection

import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.componentfeed.viewmodel.repository.componentupdates.ComponentUpdateSubscriber
import dagger.Module
import dagger.Provides

/**
 * Provides the component updates repository.
 */
@Module
class ComponentUpdatesModule {

    @Provides
    fun provideComponentUpdatesRepository(
        serviceSubcomponent: ServiceSubcomponent
    ): ComponentUpdateSubscriber = serviceSubcomponent.componentUpdateSubscriber()
}
