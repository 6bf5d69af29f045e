/*
 * Supplies AdSlotAvailability by calling provideAdSlotAvailability on the AdsModule held in
 * personalizationModule. Both get() and the static proxyProvide go through
 * checkNotNullFromProvides, so a null result throws NullPointerException.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.component.personalization.repository.AdSlotAvailability;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalizationRepositoryFactory2 implements Factory<AdSlotAvailability> {
    private final AdsModule personalizationModule;

    public PersonalizationRepositoryFactory2(AdsModule adsModule) {
        this.personalizationModule = adsModule;
    }

    public static PersonalizationRepositoryFactory2 create(AdsModule adsModule) {
        return new PersonalizationRepositoryFactory2(adsModule);
    }

    public static AdSlotAvailability proxyProvide(AdsModule adsModule) {
        return Preconditions.checkNotNullFromProvides(adsModule.provideAdSlotAvailability());
    }

    @Override
    public AdSlotAvailability get() {
        // No providers are involved, so each call depends only on what the module returns.
        return proxyProvide(this.personalizationModule);
    }
}
