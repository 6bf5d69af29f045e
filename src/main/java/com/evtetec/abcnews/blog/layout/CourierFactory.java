package com.evtetec.abcnews.blog.layout;

import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.courier.EventChainNode;
import com.evtetec.model.core.FeatureContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the EventChainNode. BlogLayoutModule.createCourier combines the AppSubcomponent with a
 * FeatureContext.Builder to make it.
 */
public final class CourierFactory implements Factory<EventChainNode> {
    private final BlogLayoutModule module;

    private final Provider<AppSubcomponent> injectionProvider;

    private final Provider<FeatureContext.Builder> dataProvider;

    public CourierFactory(BlogLayoutModule module,
                          Provider<AppSubcomponent> injectionProvider,
                          Provider<FeatureContext.Builder> dataProvider) {
        this.module = module;
        this.injectionProvider = injectionProvider;
        this.dataProvider = dataProvider;
    }

    public static CourierFactory create(BlogLayoutModule module,
                                        Provider<AppSubcomponent> injectionProvider,
                                        Provider<FeatureContext.Builder> dataProvider) {
        return new CourierFactory(module, injectionProvider, dataProvider);
    }

    public static EventChainNode provideCourier(
            BlogLayoutModule instance,
            AppSubcomponent injection,
            FeatureContext.Builder data) {
        return Preconditions.checkNotNullFromProvides(instance.createCourier(injection, data));
    }

    /**
     * The AppSubcomponent is resolved before the builder. Both are queried on every call, and
     * nothing here caches the resulting node.
     */
    @Override
    public EventChainNode get() {
        return provideCourier(module,
                injectionProvider.get(),
                dataProvider.get());
    }
}
