/*
 * Produces an EventChainNode by passing an AppSubcomponent and a FeatureContext.Builder to the
 * module's provideTelemetry, both fetched from providers at the moment get() runs. The
 * FeatureContext.Builder is the type LayoutBuilderProviderFactory yields, so that factory's output
 * is one of this one's inputs.
 */
package com.evtetec.abcnews.entity.topic;

import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.courier.EventChainNode;
import com.evtetec.model.core.FeatureContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 *  The Dagger factory for the Courier object.
 */
public final class CourierFactory implements Factory<EventChainNode>  {
    private final TopicLayoutActivityDependenciesModule module;
    private final Provider<AppSubcomponent> appSubcomponentProvider;
    private final Provider<FeatureContext.Builder> featureContextBuilderProvider;

    public CourierFactory(TopicLayoutActivityDependenciesModule module,
                          Provider<AppSubcomponent> appSubcomponentProvider,
                          Provider<FeatureContext.Builder> featureContextBuilderProvider) {
        this.module = module;
        this.appSubcomponentProvider = appSubcomponentProvider;
        this.featureContextBuilderProvider = featureContextBuilderProvider;
    }

    public static CourierFactory create(TopicLayoutActivityDependenciesModule module,
                                        Provider<AppSubcomponent> appSubcomponentProvider,
                                        Provider<FeatureContext.Builder> featureContextBuilderProvider) {
        return new CourierFactory(module, appSubcomponentProvider, featureContextBuilderProvider);
    }

    public static EventChainNode proxyProvideCourier(TopicLayoutActivityDependenciesModule module,
                                                     AppSubcomponent appSubcomponent,
                                                     FeatureContext.Builder featureContextBuilder) {
        // A null from provideTelemetry becomes a NullPointerException here instead of reaching the
        // class being injected.
        return Preconditions.checkNotNullFromProvides(module.provideTelemetry(appSubcomponent,featureContextBuilder));
    }

    @Override
    public EventChainNode get() {
        // Both providers are queried on every call, in argument order with AppSubcomponent first,
        // so each EventChainNode is built from whatever the builder provider returns at that
        // moment; nothing is cached here.
        return proxyProvideCourier(module, appSubcomponentProvider.get(), featureContextBuilderProvider.get());
    }
}
