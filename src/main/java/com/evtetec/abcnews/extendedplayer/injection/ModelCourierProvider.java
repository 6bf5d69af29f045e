/*
 * Builds an EventChainNode from the application subcomponent and a FeatureContext.Builder through
 * ExtendedPlayerModule's provideCourier. It follows the same shape as the courier factories built
 * on ExtendedPlayerQuery.Builder but passes a FeatureContext.Builder instead. Both inputs are
 * resolved from their Providers only inside get().
 */
package com.evtetec.abcnews.extendedplayer.injection;

import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.courier.EventChainNode;
import com.evtetec.model.core.FeatureContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ModelCourierProvider implements Factory<EventChainNode> {
    private final Provider<FeatureContext.Builder> modelBuilderProvider;
    private final Provider<AppSubcomponent> applicationComponentProvider;
    private final ExtendedPlayerModule module;

    /**
     * Takes the ExtendedPlayerModule first, then the app provider, then the builder provider. This
     * order differs from the field order, and create and generated callers must follow it.
     */
    public ModelCourierProvider(ExtendedPlayerModule featureCourierModule, Provider<AppSubcomponent> applicationComponentProvider, Provider<FeatureContext.Builder> modelBuilderProvider) {
        this.module = featureCourierModule;
        this.applicationComponentProvider = applicationComponentProvider;
        this.modelBuilderProvider = modelBuilderProvider;
    }

    public static ModelCourierProvider create(ExtendedPlayerModule featureCourierModule, Provider<AppSubcomponent> applicationComponentProvider, Provider<FeatureContext.Builder> modelBuilderProvider) {
        return new ModelCourierProvider(featureCourierModule, applicationComponentProvider, modelBuilderProvider);
    }

    public static EventChainNode provideCourier(ExtendedPlayerModule featureCourierModule, AppSubcomponent appSubcomponent, FeatureContext.Builder builder) {
        // A null courier throws NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(featureCourierModule.provideCourier(appSubcomponent, builder));
    }

    @Override // javax.inject.Provider
    public EventChainNode get() {
        return provideCourier(this.module, this.applicationComponentProvider.get(), this.modelBuilderProvider.get());
    }
}
