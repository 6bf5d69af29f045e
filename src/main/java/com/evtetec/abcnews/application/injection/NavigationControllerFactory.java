package com.evtetec.abcnews.application.injection;

import com.evtetec.navigation.MovieNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationControllerFactory implements Factory<MovieNavigator> {
    /**
     * Callers must pass the NavigationModule2 themselves, because this class holds none that get()
     * could use.
     */
    public static MovieNavigator proxyProvide(NavigationModule2 navigationModule2) {
        return Preconditions.checkNotNullFromProvides(navigationModule2.provideMovieNavigator());
    }

    // No module instance is held; only the static provision method is used.
    @Override
    public MovieNavigator get() {
        throw new UnsupportedOperationException();
    }
}
