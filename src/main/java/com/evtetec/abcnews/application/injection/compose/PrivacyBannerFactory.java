/*
 * Supplies the PrivacyConfiguration from ComposeModule.providePrivacyConfiguration, which receives
 * the whole ServiceSubcomponent rather than individual dependencies. get resolves the subcomponent
 * on each call and passes it straight through.
 */
package com.evtetec.abcnews.application.injection.compose;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.prism.cards.ui.privacy.PrivacyConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrivacyBannerFactory implements Factory<PrivacyConfiguration> {
    private final ComposeModule module;
    private final Provider<ServiceSubcomponent> subcomponentProvider;

    public PrivacyBannerFactory(ComposeModule module, Provider<ServiceSubcomponent> subcomponentProvider) {
        this.module = module;
        this.subcomponentProvider = subcomponentProvider;
    }

    public static PrivacyBannerFactory create(ComposeModule module, Provider<ServiceSubcomponent> subcomponentProvider) {
        return new PrivacyBannerFactory(module, subcomponentProvider);
    }

    /**
     * Fails with NullPointerException if the module returns null instead of a configuration.
     */
    public static PrivacyConfiguration providePrivacyBanner(ComposeModule instance, ServiceSubcomponent subcomponent) {
        return Preconditions.checkNotNullFromProvides(instance.providePrivacyConfiguration(subcomponent));
    }

    @Override
    public PrivacyConfiguration get() {
        // Nothing is cached here, so each get reaches the module again with a freshly resolved
        // subcomponent.
        return providePrivacyBanner(this.module, this.subcomponentProvider.get());
    }
}
