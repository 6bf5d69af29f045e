/*
 * Supplies the HomeNavigator from NavigationModule2.provideHomeNavigator. The class stores no
 * module or providers, and the static proxy throws a NullPointerException through
 * checkNotNullFromProvides on a null result.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.navigation.HomeNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeNavigatorFactory implements Factory<HomeNavigator> {
    @Override
    public HomeNavigator get() {
        return proxyProvideHomeNavigator(null);
    }

    public static HomeNavigator proxyProvideHomeNavigator(NavigationModule2 instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideHomeNavigator());
    }
}
