/*
 * Binds the destination builder to DestinationNavigator's no-op implementation, creating a new
 * instance on every request.
 */
package com.evtetec.abcnews.application.componentfeed.injection

import com.evtetec.componentfeed.routing.internal.navigation.DestinationNavigator
import dagger.Module
import dagger.Provides

@Module
class NavigationModule {
    @Provides
    fun provideNavigationHandler(): DestinationNavigator.DestinationBuilder {
        return DestinationNavigator.NoOpDestinationBuilder()
    }
}
