/*
 * Holds the static provideNavigator, which takes no input but the module. It returns the
 * EpisodeNavigator from NavigationModule2.provideEpisodeNavigator and throws if that navigator is
 * null.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.navigation.EpisodeNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigatorFactory implements Factory<EpisodeNavigator> {

    public static EpisodeNavigator provideNavigator(NavigationModule2 module) {
        return Preconditions.checkNotNullFromProvides(module.provideEpisodeNavigator());
    }

    @Override public EpisodeNavigator get() {
        throw new UnsupportedOperationException();
    }
}
