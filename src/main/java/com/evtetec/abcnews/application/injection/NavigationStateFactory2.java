package com.evtetec.abcnews.application.injection;

import com.evtetec.navigation.FilterMenuFragmentFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationStateFactory2 implements Factory<FilterMenuFragmentFactory> {
    /**
     * Callers supply the module. If provideTabNavigator returns null, this throws
     * NullPointerException.
     */
    public static FilterMenuFragmentFactory provideTabNavigator(NavigationModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideTabNavigator());
    }

    // Holds no module instance, so only the static provider above can supply a value.
    @Override
    public FilterMenuFragmentFactory get() {
        throw new UnsupportedOperationException();
    }
}
