/*
 * Builds an EventChainNode from the application subcomponent and an ExtendedPlayerQuery.Builder
 * through CourierBuilderModule's provideCourier. The same module type also supplies the query
 * builder through ComponentBuilderProvider. Inputs stay behind Providers until get().
 */
package com.evtetec.abcnews.extendedplayer.injection;

import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.courier.EventChainNode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ModuleCourierProvider implements Factory<EventChainNode> {
    private final Provider<ExtendedPlayerQuery.Builder> builderProvider;
    private final Provider<AppSubcomponent> applicationComponentProvider;
    private final CourierBuilderModule module;

    public ModuleCourierProvider(CourierBuilderModule courierBuilderModule, Provider<AppSubcomponent> applicationComponentProvider, Provider<ExtendedPlayerQuery.Builder> builderProvider) {
        this.module = courierBuilderModule;
        this.applicationComponentProvider = applicationComponentProvider;
        this.builderProvider = builderProvider;
    }

    public static ModuleCourierProvider create(CourierBuilderModule courierBuilderModule, Provider<AppSubcomponent> applicationComponentProvider, Provider<ExtendedPlayerQuery.Builder> builderProvider) {
        return new ModuleCourierProvider(courierBuilderModule, applicationComponentProvider, builderProvider);
    }

    public static EventChainNode provideCourier(CourierBuilderModule courierBuilderModule, AppSubcomponent appSubcomponent, ExtendedPlayerQuery.Builder builder) {
        // A null from provideCourier fails fast with NullPointerException instead of injecting
        // null.
        return Preconditions.checkNotNullFromProvides(courierBuilderModule.provideCourier(appSubcomponent, builder));
    }

    @Override // javax.inject.Provider
    public EventChainNode get() {
        // Each get() resolves a builder and an app subcomponent again, so the builder passed in is
        // whatever the provider yields at that moment.
        return provideCourier(this.module, this.applicationComponentProvider.get(), this.builderProvider.get());
    }
}
