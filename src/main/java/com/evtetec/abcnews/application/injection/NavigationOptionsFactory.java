package com.evtetec.abcnews.application.injection;

import com.evtetec.navigation.PaywallNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationOptionsFactory implements Factory<PaywallNavigator> {
    /**
     * The caller must supply the module. If providePaywallNavigator returns null, this throws
     * NullPointerException.
     */
    public static PaywallNavigator providePaywallNavigator(NavigationModule2 instance) {
        return Preconditions.checkNotNullFromProvides(instance.providePaywallNavigator());
    }

    // Holds no module instance, so only the static provider above can supply a value.
    @Override
    public PaywallNavigator get() {
        throw new UnsupportedOperationException();
    }
}
