/*
 * Supplies a PrivacyConfiguration built by PrismCardsModule.privacyConfiguration from a
 * ServiceSubcomponent. get() resolves the ServiceSubcomponent from its provider on each call
 * before delegating to the static providePrivacyView.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.prism.cards.ui.privacy.PrivacyConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrivacyViewFactory implements Factory<PrivacyConfiguration> {
    private final PrismCardsModule module;
    private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;

    public PrivacyViewFactory(PrismCardsModule module, Provider<ServiceSubcomponent> serviceSubcomponentProvider) {
        this.module = module;
        this.serviceSubcomponentProvider = serviceSubcomponentProvider;
    }

    public static PrivacyViewFactory create(PrismCardsModule module, Provider<ServiceSubcomponent> serviceSubcomponentProvider) {
        return new PrivacyViewFactory(module, serviceSubcomponentProvider);
    }

    /**
     * The static form takes an already-resolved ServiceSubcomponent. A null configuration from the
     * module throws via checkNotNullFromProvides.
     */
    public static PrivacyConfiguration providePrivacyView(PrismCardsModule module, ServiceSubcomponent serviceSubcomponent) {
        return Preconditions.checkNotNullFromProvides(module.privacyConfiguration(serviceSubcomponent));
    }

    /**
     * No result is cached, and the provider and module are both consulted every time.
     */
    @Override public PrivacyConfiguration get() {
        return providePrivacyView(module, serviceSubcomponentProvider.get());
    }
}
