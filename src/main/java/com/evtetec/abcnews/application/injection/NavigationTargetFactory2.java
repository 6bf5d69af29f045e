package com.evtetec.abcnews.application.injection;

import com.evtetec.navigation.UpsellNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationTargetFactory2 implements Factory<UpsellNavigator> {
    /**
     * Callers pass the module in. If provideUpsellNavigator returns null, this throws
     * NullPointerException.
     */
    public static UpsellNavigator provideUpsellNavigator(NavigationModule2 instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideUpsellNavigator());
    }

    // Holds no module instance, so only the static provider above can supply a value.
    @Override
    public UpsellNavigator get() {
        throw new UnsupportedOperationException();
    }
}
