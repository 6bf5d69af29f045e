/*
 * Supplies the podcast page's EventChainNode, the courier that PodcastFeedSubcomponent's feeds
 * also receive. get() fetches the AppSubcomponent and a FeatureContext.Builder from its two
 * providers. It passes both to PodcastEntityModule.provideTelemetryCourier through the static
 * provideCourier, which rejects a null result.
 */
package com.evtetec.abcnews.entity.podcast;

import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.courier.EventChainNode;
import com.evtetec.model.core.FeatureContext;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PodcastCourierFactory implements Factory<EventChainNode> {
    private final PodcastEntityModule module;

    /**
     * Named for telemetry but typed AppSubcomponent; PodcastEntityLayoutFactory asks for the same
     * type through a field of the same name.
     */
    private final Provider<AppSubcomponent> telemetrySubcomponentProvider;

    /**
     * In this package, PodcastModelFactory produces this type, calling
     * PodcastEntityModule.provideFeatureContextBuilder afresh on every get().
     */
    private final Provider<FeatureContext.Builder> featureContextBuilderProvider;

    public PodcastCourierFactory(PodcastEntityModule module,
            Provider<AppSubcomponent> telemetrySubcomponentProvider, Provider<FeatureContext.Builder> featureContextBuilderProvider) {
        this.module = module;
        this.telemetrySubcomponentProvider = telemetrySubcomponentProvider;
        this.featureContextBuilderProvider = featureContextBuilderProvider;
    }

    public static PodcastCourierFactory create(PodcastEntityModule module,
            Provider<AppSubcomponent> telemetrySubcomponentProvider, Provider<FeatureContext.Builder> featureContextBuilderProvider) {
        return new PodcastCourierFactory(module, telemetrySubcomponentProvider, featureContextBuilderProvider);
    }

    public static EventChainNode provideCourier(PodcastEntityModule module,
            AppSubcomponent telemetrySubcomponent, FeatureContext.Builder featureContextBuilder) {
        // checkNotNullFromProvides throws a NullPointerException when provideTelemetryCourier
        // returns null. The AppSubcomponent is resolved before the builder in get(), so a failure
        // there means no builder is requested.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideTelemetryCourier(telemetrySubcomponent, featureContextBuilder));
    }

    @Override
    public EventChainNode get() {
        // featureContextBuilderProvider is asked for a builder on each call. Whether that matches a builder used
        // elsewhere depends on how that provider is bound, not on this class.
        return provideCourier(module, telemetrySubcomponentProvider.get(), featureContextBuilderProvider.get());
    }
}
