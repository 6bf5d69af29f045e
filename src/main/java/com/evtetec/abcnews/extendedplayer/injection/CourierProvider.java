/*
 * Builds an EventChainNode from the application subcomponent and an ExtendedPlayerQuery.Builder
 * through ExtendedPlayerCourierModule's provideCourier. Both inputs are held as Providers and
 * resolved only inside get(), which then calls the static provideCourier; generated code can call
 * that method directly with values it already holds.
 */
package com.evtetec.abcnews.extendedplayer.injection;

import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.courier.EventChainNode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CourierProvider implements Factory<EventChainNode> {
    private final Provider<ExtendedPlayerQuery.Builder> builderProvider;
    private final Provider<AppSubcomponent> applicationComponentProvider;
    private final ExtendedPlayerCourierModule module;

    public CourierProvider(ExtendedPlayerCourierModule extendedPlayerCourierModule, Provider<AppSubcomponent> applicationComponentProvider, Provider<ExtendedPlayerQuery.Builder> builderProvider) {
        this.module = extendedPlayerCourierModule;
        this.applicationComponentProvider = applicationComponentProvider;
        this.builderProvider = builderProvider;
    }

    public static CourierProvider create(ExtendedPlayerCourierModule extendedPlayerCourierModule, Provider<AppSubcomponent> applicationComponentProvider, Provider<ExtendedPlayerQuery.Builder> builderProvider) {
        return new CourierProvider(extendedPlayerCourierModule, applicationComponentProvider, builderProvider);
    }

    public static EventChainNode provideCourier(ExtendedPlayerCourierModule extendedPlayerCourierModule, AppSubcomponent appSubcomponent, ExtendedPlayerQuery.Builder builder) {
        // A null from provideCourier becomes a NullPointerException here, so no injected courier
        // is null.
        return Preconditions.checkNotNullFromProvides(extendedPlayerCourierModule.provideCourier(appSubcomponent, builder));
    }

    @Override // javax.inject.Provider
    public EventChainNode get() {
        // The constructor takes the app provider before the builder provider, the reverse of the
        // field order; create and its callers must keep that order.
        return provideCourier(this.module, this.applicationComponentProvider.get(), this.builderProvider.get());
    }
}
