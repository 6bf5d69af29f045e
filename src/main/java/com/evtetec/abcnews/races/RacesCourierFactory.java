package com.evtetec.abcnews.races;

import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.courier.EventChainNode;
import com.evtetec.model.core.FeatureContext;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies an EventChainNode from FollowRacesFactory.provideCourierTelemetry, combining the app
 * subcomponent with a FeatureContext.Builder.
 */
public final class RacesCourierFactory implements Factory<EventChainNode> {
    private final FollowRacesFactory module;
    private final Provider<AppSubcomponent> injectionProvider;
    private final Provider<FeatureContext.Builder> modelProvider;

    public RacesCourierFactory(FollowRacesFactory module,
                               Provider<AppSubcomponent> injectionProvider,
                               Provider<FeatureContext.Builder> modelProvider) {
        this.module = module;
        this.injectionProvider = injectionProvider;
        this.modelProvider = modelProvider;
    }

    public static RacesCourierFactory create(FollowRacesFactory module,
                                             Provider<AppSubcomponent> injectionProvider,
                                             Provider<FeatureContext.Builder> modelProvider) {
        return new RacesCourierFactory(module, injectionProvider, modelProvider);
    }

    public static EventChainNode provideCourier(FollowRacesFactory module, AppSubcomponent injection,
                                                FeatureContext.Builder model) {
        return Preconditions.checkNotNullFromProvides(module.provideCourierTelemetry(injection, model));
    }

    @Override
    public EventChainNode get() {
        // injectionProvider is resolved before modelProvider. The builder passed in is whatever
        // modelProvider returns on this call.
        return provideCourier(module, injectionProvider.get(), modelProvider.get());
    }
}
