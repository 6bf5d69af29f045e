/*
 * Holds the static provideNavigationRouter, which takes no input but the module. It returns the
 * GenreNavigator from NavigationModule2.provideGenreNavigator and throws if that navigator is
 * null.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.navigation.GenreNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationRouterFactory implements Factory<GenreNavigator> {

    public static GenreNavigator provideNavigationRouter(NavigationModule2 module) {
        return Preconditions.checkNotNullFromProvides(module.provideGenreNavigator());
    }

    @Override public GenreNavigator get() {
        throw new UnsupportedOperationException();
    }
}
