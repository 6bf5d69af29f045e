package com.evtetec.abcnews.application.injection;

import com.evtetec.navigation.DownloadNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationReferenceFactory implements Factory<DownloadNavigator> {
    /**
     * Unlike its siblings, create here returns the DownloadNavigator itself, not a factory. A null
     * result throws NullPointerException.
     */
    public static DownloadNavigator create(NavigationModule2 module) {
        return Preconditions.checkNotNullFromProvides(module.provideDownloadNavigator());
    }

    // Holds no module instance, so only the static provider above can supply a value.
    @Override
    public DownloadNavigator get() {
        throw new UnsupportedOperationException();
    }
}
