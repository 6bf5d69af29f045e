/*
 * Supplies the AbcTopicLeadComponentBinder by calling the module's provideHeaderComponentBinder
 * each time get() runs; the module given at construction is the only state, and a null result is
 * rejected rather than passed on.
 */
package com.evtetec.abcnews.entity.topic;

import com.evtetec.cuento.compose.abcnews.components.AbcTopicLeadComponentBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 *  The Dagger factory for the AbcNews component binder.
 */
public final class AbcNewsComponentFactory implements Factory<AbcTopicLeadComponentBinder> {
    private final TopicLayoutActivityDependenciesModule module;

    public AbcNewsComponentFactory(TopicLayoutActivityDependenciesModule module) { this.module = module; }

    public static AbcNewsComponentFactory create(TopicLayoutActivityDependenciesModule module) { return new AbcNewsComponentFactory(module); }

    public static AbcTopicLeadComponentBinder proxyProvideComponent(TopicLayoutActivityDependenciesModule module) {
        // checkNotNullFromProvides throws a NullPointerException if provideHeaderComponentBinder
        // returns null.
        return Preconditions.checkNotNullFromProvides(module.provideHeaderComponentBinder());
    }

    @Override
    public AbcTopicLeadComponentBinder get() {
        return proxyProvideComponent(module);
    }
}
