/*
 * Supplies the LoginNavigator from NavigationModule2.provideLoginNavigator. The class stores no
 * module or providers, and the static proxy throws a NullPointerException through
 * checkNotNullFromProvides on a null result.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.navigation.LoginNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginNavigatorFactory implements Factory<LoginNavigator> {
    @Override
    public LoginNavigator get() {
        return proxyProvideLoginNavigator(null);
    }

    public static LoginNavigator proxyProvideLoginNavigator(NavigationModule2 instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideLoginNavigator());
    }
}
