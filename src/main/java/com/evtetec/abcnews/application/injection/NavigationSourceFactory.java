package com.evtetec.abcnews.application.injection;

import com.evtetec.navigation.ParentalNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationSourceFactory implements Factory<ParentalNavigator> {
    /**
     * Callers pass the module. If provideParentalNavigator returns null, this throws
     * NullPointerException.
     */
    public static ParentalNavigator provideParentalNavigator(NavigationModule2 instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideParentalNavigator());
    }

    // Holds no module instance, so only the static provider above can supply a value.
    @Override
    public ParentalNavigator get() {
        throw new UnsupportedOperationException();
    }
}
