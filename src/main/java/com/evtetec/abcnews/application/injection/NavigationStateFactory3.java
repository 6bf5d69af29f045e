package com.evtetec.abcnews.application.injection;

import com.evtetec.navigation.SeasonNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationStateFactory3 implements Factory<SeasonNavigator> {
    /**
     * Callers must supply the NavigationModule2 themselves, since this class holds none for get()
     * to use.
     */
    public static SeasonNavigator proxyProvide(NavigationModule2 navigationModule2) {
        return Preconditions.checkNotNullFromProvides(navigationModule2.provideSeasonNavigator());
    }

    // No module instance is held; only the static provision method is used.
    @Override
    public SeasonNavigator get() {
        throw new UnsupportedOperationException();
    }
}
