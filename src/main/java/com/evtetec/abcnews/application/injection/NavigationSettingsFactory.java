package com.evtetec.abcnews.application.injection;

import com.evtetec.navigation.OfflineNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationSettingsFactory implements Factory<OfflineNavigator> {
    /**
     * Callers pass the module. If provideOfflineNavigator returns null, this throws
     * NullPointerException.
     */
    public static OfflineNavigator provideOfflineNavigator(NavigationModule2 instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideOfflineNavigator());
    }

    // Holds no module instance, so only the static provider above can supply a value.
    @Override
    public OfflineNavigator get() {
        throw new UnsupportedOperationException();
    }
}
