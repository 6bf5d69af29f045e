package com.evtetec.abcnews.application.injection;

import com.evtetec.prism.cards.ui.privacy.PrivacyConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the PrivacyConfiguration from PrismCardsModule.privacyConfiguration, derived from a
 * ServiceSubcomponent.
 */
public final class PrivacyViewFactory implements Factory<PrivacyConfiguration> {
    private final PrismCardsModule module;
    private final Provider<ServiceSubcomponent> privacyProvider;

    public PrivacyViewFactory(PrismCardsModule module, Provider<ServiceSubcomponent> privacyProvider) {
        this.module = module;
        this.privacyProvider = privacyProvider;
    }

    public static PrivacyViewFactory create(PrismCardsModule module, Provider<ServiceSubcomponent> privacyProvider) {
        return new PrivacyViewFactory(module, privacyProvider);
    }

    /**
     * A null configuration throws NullPointerException.
     */
    public static PrivacyConfiguration providePrivacyView(PrismCardsModule module, ServiceSubcomponent privacySubcomponent) {
        return Preconditions.checkNotNullFromProvides(module.privacyConfiguration(privacySubcomponent));
    }

    @Override public PrivacyConfiguration get() {
        // The ServiceSubcomponent is resolved from its provider on every get().
        return providePrivacyView(module, privacyProvider.get());
    }
}
