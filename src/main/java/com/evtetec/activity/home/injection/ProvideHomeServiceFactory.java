/*
 * Dagger factory that exposes the HomeDependencies configuration service as the HomeService
 * binding.
 */
package com.evtetec.activity.home.injection;

import com.evtetec.activity.home.viewmodel.service.HomeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideHomeServiceFactory implements Factory<HomeService> {
    /**
     * The dependencies object is read on every get(), and no value is cached.
     */
    private final HomeDependencies module;

    public ProvideHomeServiceFactory(HomeDependencies homeDependencies) {
        this.module = homeDependencies;
    }

    public static ProvideHomeServiceFactory create(HomeDependencies homeDependencies) {
        return new ProvideHomeServiceFactory(homeDependencies);
    }

    public static HomeService provideHomeService(HomeDependencies homeDependencies) {
        // The method called is getConfigurationService, so HomeService injection points receive
        // that object; a null return throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(homeDependencies.getConfigurationService());
    }

    @Override
    public HomeService get() {
        return provideHomeService(this.module);
    }
}
