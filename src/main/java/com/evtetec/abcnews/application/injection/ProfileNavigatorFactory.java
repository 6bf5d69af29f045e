/*
 * Supplies the ProfileNavigator from NavigationModule2.provideProfileNavigator. The class stores
 * no module or providers, and the static proxy throws a NullPointerException through
 * checkNotNullFromProvides on a null result.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.navigation.ProfileNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileNavigatorFactory implements Factory<ProfileNavigator> {
    @Override
    public ProfileNavigator get() {
        return proxyProvideProfileNavigator(null);
    }

    public static ProfileNavigator proxyProvideProfileNavigator(NavigationModule2 instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideProfileNavigator());
    }
}
