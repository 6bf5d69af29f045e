/*
 * Supplies the EntityLayoutFragmentFactory that NavigationModule3.navigator returns. get forwards
 * the held module to the static proxy, which throws a NullPointerException through
 * checkNotNullFromProvides if navigator returns null; the class takes no providers, so the module
 * method is its only input.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.navigation.EntityLayoutFragmentFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EntityLayoutFragmentFactoryFactory implements Factory<EntityLayoutFragmentFactory> {
    private final NavigationModule3 module;

    public EntityLayoutFragmentFactoryFactory(NavigationModule3 module) {
        this.module = module;
    }

    @Override
    public EntityLayoutFragmentFactory get() {
        return proxyProvideEntityLayoutFragmentFactory(module);
    }

    public static EntityLayoutFragmentFactory proxyProvideEntityLayoutFragmentFactory(NavigationModule3 instance) {
        return Preconditions.checkNotNullFromProvides(instance.navigator());
    }
}
