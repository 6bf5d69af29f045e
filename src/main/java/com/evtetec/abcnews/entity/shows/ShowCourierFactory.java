package com.evtetec.abcnews.entity.shows;

import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.courier.EventChainNode;
import com.evtetec.model.core.FeatureContext;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the telemetry EventChainNode from AppSubcomponent and a FeatureContext.Builder, in that
 * order.
 */
public final class ShowCourierFactory implements Factory<EventChainNode> {
    private final ShowEntityActivityDependenciesModule module;

    private final Provider<AppSubcomponent> componentProvider;

    private final Provider<FeatureContext.Builder> modelProvider;

    public ShowCourierFactory(ShowEntityActivityDependenciesModule module,
            Provider<AppSubcomponent> componentProvider, Provider<FeatureContext.Builder> modelProvider) {
        this.module = module;
        this.componentProvider = componentProvider;
        this.modelProvider = modelProvider;
    }

    public static ShowCourierFactory create(ShowEntityActivityDependenciesModule module,
            Provider<AppSubcomponent> componentProvider, Provider<FeatureContext.Builder> modelProvider) {
        return new ShowCourierFactory(module, componentProvider, modelProvider);
    }

    public static EventChainNode provideCourier(ShowEntityActivityDependenciesModule module,
            AppSubcomponent component, FeatureContext.Builder model) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideTelemetryCourier(component, model));
    }

    @Override
    public EventChainNode get() {
        // modelProvider is asked for a builder on each call. Whether that matches a builder used
        // elsewhere depends on how that provider is bound, not on this class.
        return provideCourier(module, componentProvider.get(), modelProvider.get());
    }
}
