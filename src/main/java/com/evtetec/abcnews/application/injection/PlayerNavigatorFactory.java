/*
 * Supplies the PlayerNavigator from NavigationModule2.providePlayerNavigator. The class stores no
 * module or providers, and the static proxy throws a NullPointerException through
 * checkNotNullFromProvides on a null result.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.navigation.PlayerNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerNavigatorFactory implements Factory<PlayerNavigator> {
    @Override
    public PlayerNavigator get() {
        return proxyProvidePlayerNavigator(null);
    }

    public static PlayerNavigator proxyProvidePlayerNavigator(NavigationModule2 instance) {
        return Preconditions.checkNotNullFromProvides(instance.providePlayerNavigator());
    }
}
