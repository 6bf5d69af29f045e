/*
 * Exposes the service subcomponent's ComponentUpdateSubscriber to the graph, so component update
 * subscriptions come from that subcomponent.
 */
package com.evtetec.abcnews.blog.layout

import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.componentfeed.viewmodel.repository.componentupdates.ComponentUpdateSubscriber
import dagger.Module
import dagger.Provides

@Module
class ComponentUpdatesModule {
    @Provides
    fun provideComponentUpdatesRepository(serviceSubcomponent: ServiceSubcomponent): ComponentUpdateSubscriber =
            serviceSubcomponent.componentUpdateSubscriber()
}
