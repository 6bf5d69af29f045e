/*
 * get resolves the composite on each call and passes it with StateModule to the static proxy. The
 * proxy calls provideAdSlotAvailability and throws a NullPointerException through
 * checkNotNullFromProvides if that returns null. The constructor and create both store the module
 * and the provider as given.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.component.personalization.repository.AdSlotAvailability;
import com.evtetec.cuento.ad.display.CompositeAdSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Despite the class name, this binds AdSlotAvailability, built by StateModule from the
 * CompositeAdSource.
 */
public final class PersonalizationRepositoryFactory implements Factory<AdSlotAvailability> {
    private final StateModule adsModule;
    /**
     * The only input besides the module; each get call resolves it again rather than reusing an
     * earlier composite.
     */
    private final Provider<CompositeAdSource> adDisplayProvider;

    public PersonalizationRepositoryFactory(StateModule adsModule, Provider<CompositeAdSource> adDisplayProvider) {
        this.adsModule = adsModule;
        this.adDisplayProvider = adDisplayProvider;
    }

    @Override
    public AdSlotAvailability get() {
        return proxyProvidePersonalizationRepository(adsModule, adDisplayProvider.get());
    }

    public static PersonalizationRepositoryFactory create(StateModule adsModule, Provider<CompositeAdSource> adDisplayProvider) {
        return new PersonalizationRepositoryFactory(adsModule, adDisplayProvider);
    }

    public static AdSlotAvailability proxyProvidePersonalizationRepository(StateModule instance, CompositeAdSource adDisplayProvider) {
        return Preconditions.checkNotNullFromProvides(instance.provideAdSlotAvailability(adDisplayProvider));
    }
}
