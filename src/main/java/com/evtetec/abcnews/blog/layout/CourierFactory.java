/*
 * Creates an EventChainNode by passing an AppSubcomponent and a FeatureContext.Builder to
 * createCourier on the stored BlogLayoutModule. BlogLayoutDataFactory supplies the builder type
 * from the same module. In a graph wiring both, a courier request first runs that factory.
 */
package com.evtetec.abcnews.blog.layout;

import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.courier.EventChainNode;
import com.evtetec.model.core.FeatureContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CourierFactory implements Factory<EventChainNode> {
    private final BlogLayoutModule module;

    private final Provider<AppSubcomponent> telemetrySubcomponentProvider;

    private final Provider<FeatureContext.Builder> featureContextBuilderProvider;

    public CourierFactory(BlogLayoutModule module,
                          Provider<AppSubcomponent> telemetrySubcomponentProvider,
                          Provider<FeatureContext.Builder> featureContextBuilderProvider) {
        this.module = module;
        this.telemetrySubcomponentProvider = telemetrySubcomponentProvider;
        this.featureContextBuilderProvider = featureContextBuilderProvider;
    }

    public static CourierFactory create(BlogLayoutModule module,
                                        Provider<AppSubcomponent> telemetrySubcomponentProvider,
                                        Provider<FeatureContext.Builder> featureContextBuilderProvider) {
        return new CourierFactory(module, telemetrySubcomponentProvider, featureContextBuilderProvider);
    }

    public static EventChainNode provideCourier(
            BlogLayoutModule instance,
            AppSubcomponent telemetrySubcomponent,
            FeatureContext.Builder featureContextBuilder) {
        // If createCourier returns null, checkNotNullFromProvides throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.createCourier(telemetrySubcomponent, featureContextBuilder));
    }

    @Override
    public EventChainNode get() {
        // The builder provider is resolved on every call. Each courier is therefore handed
        // whatever builder that provider returns at that moment, possibly a new one.
        return provideCourier(module,
                telemetrySubcomponentProvider.get(),
                featureContextBuilderProvider.get());
    }
}
