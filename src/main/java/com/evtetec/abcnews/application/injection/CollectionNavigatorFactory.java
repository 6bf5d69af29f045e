/*
 * Supplies the CollectionNavigator from NavigationModule2.provideCollectionNavigator. The class
 * holds no fields or providers, and the static proxy rejects a null result through
 * checkNotNullFromProvides.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.navigation.CollectionNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollectionNavigatorFactory implements Factory<CollectionNavigator> {
    @Override
    public CollectionNavigator get() {
        return proxyProvideCollectionNavigator(null);
    }

    public static CollectionNavigator proxyProvideCollectionNavigator(NavigationModule2 instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideCollectionNavigator());
    }
}
