/*
 * Returns the DetailNavigator from PlayerDependencies.getBrowserNavigator. The component is stored
 * in the field named create and queried on each get().
 */
package com.evtetec.media.video.injection;

import com.evtetec.navigation.DetailNavigator;

import dagger.internal.Factory;

public final class NavigationFactory implements Factory<DetailNavigator> {
    private final PlayerDependencies create;

    public NavigationFactory(PlayerDependencies playerDependencies) {
        this.create = playerDependencies;
    }

    public static NavigationFactory create(PlayerDependencies playerDependencies) {
        return new NavigationFactory(playerDependencies);
    }

    /**
     * No null check is applied, so a null navigator from the component passes on to the caller
     * unchanged.
     */
    public static DetailNavigator provideNavigation(PlayerDependencies playerDependencies) {
        return playerDependencies.getBrowserNavigator();
    }

    @Override
    public DetailNavigator get() {
        return provideNavigation(this.create);
    }
}
