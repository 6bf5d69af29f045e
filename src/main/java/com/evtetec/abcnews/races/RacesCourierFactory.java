/*
 * Produces the screen's EventChainNode for Dagger: get fetches an AppSubcomponent and a
 * FeatureContext.Builder, and the static provideCourier passes both to
 * FollowRacesFactory.provideCourierTelemetry, throwing NullPointerException on a null result.
 */
package com.evtetec.abcnews.races;

import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.courier.EventChainNode;
import com.evtetec.model.core.FeatureContext;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RacesCourierFactory implements Factory<EventChainNode> {
    /**
     * FollowRacesFactory, not FollowRacesModule; it is one of FollowRacesActivitySubcomponent's
     * modules rather than one of ComponentFeedSubcomponent's.
     */
    private final FollowRacesFactory module;
    private final Provider<AppSubcomponent> telemetrySubcomponentProvider;
    /**
     * FeatureContext.Builder is the type RacesModelFactory produces; a builder object is passed,
     * not a built context.
     */
    private final Provider<FeatureContext.Builder> featureContextBuilderProvider;

    public RacesCourierFactory(FollowRacesFactory module,
                               Provider<AppSubcomponent> telemetrySubcomponentProvider,
                               Provider<FeatureContext.Builder> featureContextBuilderProvider) {
        this.module = module;
        this.telemetrySubcomponentProvider = telemetrySubcomponentProvider;
        this.featureContextBuilderProvider = featureContextBuilderProvider;
    }

    /**
     * The arguments are stored only; nothing is fetched until get.
     */
    public static RacesCourierFactory create(FollowRacesFactory module,
                                             Provider<AppSubcomponent> telemetrySubcomponentProvider,
                                             Provider<FeatureContext.Builder> featureContextBuilderProvider) {
        return new RacesCourierFactory(module, telemetrySubcomponentProvider, featureContextBuilderProvider);
    }

    /**
     * Static form for callers already holding both values; it does nothing beyond forwarding them
     * and the null check.
     */
    public static EventChainNode provideCourier(FollowRacesFactory module, AppSubcomponent telemetrySubcomponent,
                                                FeatureContext.Builder featureContextBuilder) {
        // checkNotNullFromProvides throws NullPointerException if provideCourierTelemetry returns
        // null.
        return Preconditions.checkNotNullFromProvides(module.provideCourierTelemetry(telemetrySubcomponent, featureContextBuilder));
    }

    @Override
    public EventChainNode get() {
        // telemetrySubcomponentProvider is resolved before featureContextBuilderProvider. The builder passed in is whatever
        // featureContextBuilderProvider returns on this call.
        return provideCourier(module, telemetrySubcomponentProvider.get(), featureContextBuilderProvider.get());
    }
}
