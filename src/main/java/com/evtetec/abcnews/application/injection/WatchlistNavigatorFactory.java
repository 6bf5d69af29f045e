/*
 * Supplies the WatchlistNavigator from NavigationModule2.provideWatchlistNavigator. The class
 * stores no module or providers, and the static proxy throws a NullPointerException through
 * checkNotNullFromProvides on a null result.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.navigation.WatchlistNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WatchlistNavigatorFactory implements Factory<WatchlistNavigator> {
    @Override
    public WatchlistNavigator get() {
        return proxyProvideWatchlistNavigator(null);
    }

    public static WatchlistNavigator proxyProvideWatchlistNavigator(NavigationModule2 instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideWatchlistNavigator());
    }
}
