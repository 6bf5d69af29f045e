/*
 * Gets a ParametersComponent from AppServicesModule.provideService by handing it a
 * ParametersComponent.Builder from the provider.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.abcnews.application.injection.service.ParametersComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedServiceFactory implements Factory<ParametersComponent> {
    private final AppServicesModule module;
    /**
     * Supplies a builder, not a built component; the module turns it into the component returned
     * here.
     */
    private final javax.inject.Provider<ParametersComponent.Builder> provider;

    public FeedServiceFactory(AppServicesModule module, javax.inject.Provider<ParametersComponent.Builder> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static FeedServiceFactory create(AppServicesModule module, javax.inject.Provider<ParametersComponent.Builder> provider) {
        return new FeedServiceFactory(module, provider);
    }

    public static ParametersComponent provideFeedService(AppServicesModule module, ParametersComponent.Builder subComponentBuilderGroup) {
        // A null component throws a NullPointerException. Each get() obtains a builder again and
        // calls the module again.
        return Preconditions.checkNotNullFromProvides(module.provideService(subComponentBuilderGroup));
    }

    @Override
    public ParametersComponent get() {
        return provideFeedService(module, provider.get());
    }
}
