/*
 * Supplies a FeatureContext.Builder from the module's provideFeatureContextBuilder, with no input
 * beyond the module itself; CourierFactory takes this type as one of its two provider inputs.
 */
package com.evtetec.abcnews.entity.topic;

import com.evtetec.model.core.FeatureContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 *  The Dagger factory for the Topic {@link FeatureContext.Builder}.
 */
public final class LayoutBuilderProviderFactory implements Factory<FeatureContext.Builder> {
    private final TopicLayoutActivityDependenciesModule module;

    public LayoutBuilderProviderFactory(TopicLayoutActivityDependenciesModule module) {this.module = module; }

    public static LayoutBuilderProviderFactory create(TopicLayoutActivityDependenciesModule module) {
        return new LayoutBuilderProviderFactory(module);
    }

    public static FeatureContext.Builder proxyProvideLayoutBuilder(TopicLayoutActivityDependenciesModule module) {
        // Each get() goes through here, so the module method runs once per request and a null
        // return throws at once.
        return Preconditions.checkNotNullFromProvides(module.provideFeatureContextBuilder());
    }

    @Override
    public FeatureContext.Builder get() {
        return proxyProvideLayoutBuilder(module);
    }
}
