package com.evtetec.abcnews.entity.topic;

import com.evtetec.cuento.compose.abcnews.components.ComponentBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 *  The Dagger factory for the AbcNews component binder.
 */
public final class AbcNewsComponentFactory implements Factory<ComponentBinder> {
    private final TopicLayoutActivityDependenciesModule module;

    public AbcNewsComponentFactory(TopicLayoutActivityDependenciesModule module) { this.module = module; }

    public static AbcNewsComponentFactory create(TopicLayoutActivityDependenciesModule module) { return new AbcNewsComponentFactory(module); }

    /**
     * Named for the component, but it calls provideHeaderComponentBinder, so search the module by
     * that name.
     */
    public static ComponentBinder proxyProvideComponent(TopicLayoutActivityDependenciesModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideHeaderComponentBinder());
    }

    @Override
    public ComponentBinder get() {
        // No providers are needed; every call goes back to the module.
        return proxyProvideComponent(module);
    }
}
