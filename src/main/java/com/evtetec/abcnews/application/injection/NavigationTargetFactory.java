/*
 * Holds the static provideNavigationTarget, which takes no input but the module. It returns the
 * EntityLayoutHostFactory from NavigationModule.provideNavigationHandler and throws if the result
 * is null.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.navigation.EntityLayoutHostFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationTargetFactory implements Factory<EntityLayoutHostFactory> {

    public static EntityLayoutHostFactory provideNavigationTarget(NavigationModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideNavigationHandler());
    }

    @Override public EntityLayoutHostFactory get() {
        throw new UnsupportedOperationException();
    }
}
