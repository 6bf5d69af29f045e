package com.evtetec.abcnews.application.injection;

import com.evtetec.navigation.EntityLayoutFragmentFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Binds EntityLayoutFragmentFactory through NavigationModule3.navigator, unlike the navigator
 * factories here that use NavigationModule2.
 */
public final class EntityLayoutFragmentFactoryFactory implements Factory<EntityLayoutFragmentFactory> {
    @Override
    public EntityLayoutFragmentFactory get() {
        return proxyProvideEntityLayoutFragmentFactory(null);
    }

    public static EntityLayoutFragmentFactory proxyProvideEntityLayoutFragmentFactory(NavigationModule3 instance) {
        return Preconditions.checkNotNullFromProvides(instance.navigator());
    }
}
