package com.evtetec.abcnews.application.injection;

import com.evtetec.navigation.WebNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationRouteFactory implements Factory<WebNavigator> {
    /**
     * The caller must pass the module in. A null result throws NullPointerException.
     */
    public static WebNavigator provideWebNavigator(NavigationModule2 instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideWebNavigator());
    }

    // Holds no module instance, so only the static provider above can supply a value.
    @Override
    public WebNavigator get() {
        throw new UnsupportedOperationException();
    }
}
