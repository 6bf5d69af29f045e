/*
 * Supplies AdSlotAvailability from TopicPersonalizationModule's providePersonalizationRepository,
 * which takes the PreferencesSubcomponent read at each get().
 */
package com.evtetec.abcnews.entity.topic;

import com.evtetec.abcnews.application.injection.PreferencesSubcomponent;
import com.evtetec.component.personalization.repository.AdSlotAvailability;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 *  The Dagger factory for the Ad Slot availability repository.
 */
public final class PersonalizationRepositoryFactory implements Factory<AdSlotAvailability> {
    private final TopicPersonalizationModule module;
    /**
     * Holds the PreferencesSubcomponent provider; each get() reads it once and hands the value
     * straight to the module.
     */
    private final Provider<PreferencesSubcomponent> adSubcomponentProvider;

    public PersonalizationRepositoryFactory(TopicPersonalizationModule module, Provider<PreferencesSubcomponent> adSubcomponentProvider) {
        this.module = module;
        this.adSubcomponentProvider = adSubcomponentProvider;
    }

    public static PersonalizationRepositoryFactory create(TopicPersonalizationModule module, Provider<PreferencesSubcomponent> adSubcomponentProvider) {
        return new PersonalizationRepositoryFactory(module, adSubcomponentProvider);
    }

    public static AdSlotAvailability proxyProvideRepository(TopicPersonalizationModule module, PreferencesSubcomponent preferencesSubcomponent) {
        // A null repository from the module becomes a NullPointerException here rather than an
        // injected null.
        return Preconditions.checkNotNullFromProvides(module.providePersonalizationRepository(preferencesSubcomponent));
    }

    @Override
    public AdSlotAvailability get() {
        // No caching: two get() calls mean two provider reads and two
        // providePersonalizationRepository calls.
        return proxyProvideRepository(module, adSubcomponentProvider.get());
    }
}
