/*
 * Supplies the SportNavigator given by PlayerDependencies.getPaywallNavigator, fetched anew from
 * the component on every get().
 */
package com.evtetec.media.video.injection;

import com.evtetec.navigation.SportNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationRouterFactory implements Factory<SportNavigator> {
    private final PlayerDependencies component;

    public NavigationRouterFactory(PlayerDependencies playerDependencies) {
        this.component = playerDependencies;
    }

    public static NavigationRouterFactory create(PlayerDependencies playerDependencies) {
        return new NavigationRouterFactory(playerDependencies);
    }

    /**
     * A null here raises NullPointerException, whereas NavigationFactory passes a null
     * DetailNavigator through. VideoRelayFactory takes providers of both navigator types.
     */
    public static SportNavigator provideRouter(PlayerDependencies playerDependencies) {
        return Preconditions.checkNotNullFromProvides(playerDependencies.getPaywallNavigator());
    }

    @Override
    public SportNavigator get() {
        return provideRouter(this.component);
    }
}
