/*
 * Holds the static provideNavigationState, which takes no input but the module. It returns the
 * ChannelNavigator from NavigationModule2.provideChannelNavigator and throws if that navigator is
 * null.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.navigation.ChannelNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationStateFactory implements Factory<ChannelNavigator> {

    public static ChannelNavigator provideNavigationState(NavigationModule2 module) {
        return Preconditions.checkNotNullFromProvides(module.provideChannelNavigator());
    }

    @Override public ChannelNavigator get() {
        throw new UnsupportedOperationException();
    }
}
