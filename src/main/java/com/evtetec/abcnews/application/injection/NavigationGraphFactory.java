/*
 * Holds the static provideNavigationGraph, which takes no input but the module. It returns the
 * TrailerNavigator from NavigationModule2.provideTrailerNavigator and throws if that navigator is
 * null.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.navigation.TrailerNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationGraphFactory implements Factory<TrailerNavigator> {

    public static TrailerNavigator provideNavigationGraph(NavigationModule2 module) {
        return Preconditions.checkNotNullFromProvides(module.provideTrailerNavigator());
    }

    @Override public TrailerNavigator get() {
        throw new UnsupportedOperationException();
    }
}
