/*
 * Yields a ComponentDataRepository, the type FeedFactory2 takes as feedRepository. It resolves a
 * ServiceSubcomponent and calls ComponentFeedRepositoryModule2.provideComponentFeedRepository with
 * it. get() resolves the subcomponent on every call and delegates to the static
 * provideViewModelRepository, which also accepts an already resolved subcomponent.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.componentfeed.viewmodel.repository.ComponentDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelRepositoryFactory implements Factory<ComponentDataRepository> {
    private final ComponentFeedRepositoryModule2 module;

    private final Provider<ServiceSubcomponent> provider;

    public ViewModelRepositoryFactory(ComponentFeedRepositoryModule2 module, Provider<ServiceSubcomponent> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ViewModelRepositoryFactory create(ComponentFeedRepositoryModule2 module, Provider<ServiceSubcomponent> provider) {
        return new ViewModelRepositoryFactory(module, provider);
    }

    public static ComponentDataRepository provideViewModelRepository(ComponentFeedRepositoryModule2 module, ServiceSubcomponent service) {
        // checkNotNullFromProvides turns a null repository into a NullPointerException at
        // injection time, so a value returned from here is never null.
        return Preconditions.checkNotNullFromProvides(module.provideComponentFeedRepository(service));
    }

    @Override
    public ComponentDataRepository get() {
        return provideViewModelRepository(module, provider.get());
    }
}
