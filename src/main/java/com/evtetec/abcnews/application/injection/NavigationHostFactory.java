/*
 * Holds the static provideNavigationHost, which takes no input but the module. It returns the
 * DetailNavigator from FragmentNavigationModule.provideNavigator and throws if that navigator is
 * null.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.navigation.DetailNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationHostFactory implements Factory<DetailNavigator> {

    public static DetailNavigator provideNavigationHost(FragmentNavigationModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideNavigator());
    }

    @Override public DetailNavigator get() {
        throw new UnsupportedOperationException();
    }
}
