/*
 * Produces an AdSlotAvailability by resolving a PreferencesSubcomponent and passing it to
 * AdRepositoryModule.provideAdRepository; preferences are the only input. get() resolves the
 * subcomponent anew on each call and delegates to the static method, which callers that already
 * hold a subcomponent can call directly.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.abcnews.application.injection.PreferencesSubcomponent;
import com.evtetec.component.personalization.repository.AdSlotAvailability;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonalizationRepositoryFactory implements Factory<AdSlotAvailability> {
    private final AdRepositoryModule module;

    private final Provider<PreferencesSubcomponent> provider;

    public PersonalizationRepositoryFactory(AdRepositoryModule module, Provider<PreferencesSubcomponent> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static PersonalizationRepositoryFactory create(AdRepositoryModule module, Provider<PreferencesSubcomponent> provider) {
        return new PersonalizationRepositoryFactory(module, provider);
    }

    public static AdSlotAvailability providePersonalizationRepository(AdRepositoryModule module, PreferencesSubcomponent preferences) {
        // A null from provideAdRepository is not returned; checkNotNullFromProvides throws a
        // NullPointerException instead.
        return Preconditions.checkNotNullFromProvides(module.provideAdRepository(preferences));
    }

    @Override
    public AdSlotAvailability get() {
        return providePersonalizationRepository(module, provider.get());
    }
}
