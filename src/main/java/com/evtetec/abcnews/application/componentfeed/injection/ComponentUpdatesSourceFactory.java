/*
 * Produces the same ComponentUpdateSubscriber type as ComponentUpdatesFactory, but through
 * ComponentFeedDependenciesModule2, the module class FeedFactory2 also uses. Its output type
 * therefore matches FeedFactory2's componentUpdates input. Each get() asks the provider for a
 * ServiceSubcomponent and then asks the module for a subscriber.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.componentfeed.viewmodel.repository.componentupdates.ComponentUpdateSubscriber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComponentUpdatesSourceFactory implements Factory<ComponentUpdateSubscriber> {
    private final ComponentFeedDependenciesModule2 module;

    private final Provider<ServiceSubcomponent> provider;

    public ComponentUpdatesSourceFactory(ComponentFeedDependenciesModule2 module, Provider<ServiceSubcomponent> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ComponentUpdatesSourceFactory create(ComponentFeedDependenciesModule2 module, Provider<ServiceSubcomponent> provider) {
        return new ComponentUpdatesSourceFactory(module, provider);
    }

    public static ComponentUpdateSubscriber provideComponentUpdates(ComponentFeedDependenciesModule2 module, ServiceSubcomponent service) {
        // A null from the module is not returned; Dagger's checkNotNullFromProvides turns it into
        // a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideComponentUpdatesRepository(service));
    }

    @Override
    public ComponentUpdateSubscriber get() {
        return provideComponentUpdates(module, provider.get());
    }
}
