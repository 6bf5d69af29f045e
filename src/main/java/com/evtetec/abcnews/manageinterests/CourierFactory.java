/*
 * Supplies the EventChainNode for the manage-interests screen. It does this by passing an
 * AppSubcomponent to ManageInterestsCourierModule.createCourier. get() resolves the
 * AppSubcomponent provider on every call and keeps no instance of its own.
 */
package com.evtetec.abcnews.manageinterests;

import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.courier.EventChainNode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CourierFactory implements Factory<EventChainNode> {
    private final ManageInterestsCourierModule module;
    private final Provider<AppSubcomponent> appSubcomponentProvider;

    public CourierFactory(ManageInterestsCourierModule module, Provider<AppSubcomponent> appSubcomponentProvider) {
        this.module = module;
        this.appSubcomponentProvider = appSubcomponentProvider;
    }

    /**
     * Equivalent to the constructor, with no caching or validation, so each call gives an
     * independent factory.
     */
    public static CourierFactory create(ManageInterestsCourierModule module, Provider<AppSubcomponent> appSubcomponentProvider) {
        return new CourierFactory(module, appSubcomponentProvider);
    }

    @Override // javax.inject.Provider
    public EventChainNode get() {
        return createCourier(this.module, this.appSubcomponentProvider.get());
    }

    public static EventChainNode createCourier(ManageInterestsCourierModule manageInterestsCourierModule, AppSubcomponent appSubcomponent) {
        // checkNotNullFromProvides throws a NullPointerException if createCourier returns null, so
        // get() either returns a non-null node or fails.
        return Preconditions.checkNotNullFromProvides(manageInterestsCourierModule.createCourier(appSubcomponent));
    }
}
