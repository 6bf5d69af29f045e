/*
 * Holds the static provideNavigationEvents, which takes no input but the module. It returns the
 * NewsNavigator from NavigationModule2.provideNewsNavigator and throws if that navigator is null.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.navigation.NewsNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationEventsFactory implements Factory<NewsNavigator> {

    public static NewsNavigator provideNavigationEvents(NavigationModule2 module) {
        return Preconditions.checkNotNullFromProvides(module.provideNewsNavigator());
    }

    @Override public NewsNavigator get() {
        throw new UnsupportedOperationException();
    }
}
