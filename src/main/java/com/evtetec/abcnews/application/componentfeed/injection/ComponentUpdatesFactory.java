/*
 * Supplies a ComponentUpdateSubscriber by pulling a ServiceSubcomponent from its provider and
 * passing it to ComponentUpdatesModule.provideComponentUpdatesRepository. get() delegates to the
 * static provideComponentUpdates, which callers can use directly once they hold a subcomponent.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.componentfeed.viewmodel.repository.componentupdates.ComponentUpdateSubscriber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComponentUpdatesFactory implements Factory<ComponentUpdateSubscriber> {
    private final ComponentUpdatesModule module;

    private final Provider<ServiceSubcomponent> provider;

    public ComponentUpdatesFactory(ComponentUpdatesModule module, Provider<ServiceSubcomponent> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ComponentUpdatesFactory create(ComponentUpdatesModule module, Provider<ServiceSubcomponent> provider) {
        return new ComponentUpdatesFactory(module, provider);
    }

    public static ComponentUpdateSubscriber provideComponentUpdates(ComponentUpdatesModule module, ServiceSubcomponent service) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
        // a missing subscriber fails here at injection rather than later where it is used.
        return Preconditions.checkNotNullFromProvides(module.provideComponentUpdatesRepository(service));
    }

    @Override
    public ComponentUpdateSubscriber get() {
        return provideComponentUpdates(module, provider.get());
    }
}
