/*
 * Supplies the ParentalNavigator from BrowseLandingDependencies.getSearchNavigator, rejecting
 * null, each time get is called.
 */
package com.evtetec.search.libsearch.browseLanding.injection;

import com.evtetec.navigation.ParentalNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigatorFactory implements Factory<ParentalNavigator> {
    private final BrowseLandingDependencies module;

    public NavigatorFactory(BrowseLandingDependencies module) {
        this.module = module;
    }

    public static NavigatorFactory create(BrowseLandingDependencies module) {
        return new NavigatorFactory(module);
    }

    public static ParentalNavigator provideNavigator(BrowseLandingDependencies module) {
        // checkNotNullFromProvides turns a null navigator into NullPointerException; any other
        // value passes straight through.
        return Preconditions.checkNotNullFromProvides(module.getSearchNavigator());
    }

    @Override
    public ParentalNavigator get() {
        // The dependencies object is queried again on each get, so whether instances are shared
        // depends on it.
        return provideNavigator(module);
    }
}
