package com.evtetec.abcnews.application.componentfeed.injection

import com.evtetec.componentfeed.routing.internal.navigation.DestinationNavigator

class NavigationModule {
    /**
     * Each call returns a new NoOpDestinationBuilder.
     */
    fun provideNavigationHandler(): DestinationNavigator.DestinationBuilder {
        return DestinationNavigator.NoOpDestinationBuilder()
    }
}
