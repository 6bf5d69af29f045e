/*
 * Provides the compose ComponentCatalog produced by ComposeModule.brandedCatalog, which takes an
 * existing ComponentCatalog and a ComponentCatalog.Builder. get() resolves both providers and
 * calls the static proxyProvide, which rejects a null catalog.
 */
package com.evtetec.abcnews.application.injection.compose;

import com.evtetec.prism.cards.compose.ComponentCatalog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComposeCardFactory implements Factory<ComponentCatalog> {
    private final Provider<ComponentCatalog.Builder> cardProvider;
    /**
     * Supplies a catalog of the same type this factory returns; brandedCatalog receives it as an
     * input.
     */
    private final Provider<ComponentCatalog> composeProvider;
    private final ComposeModule composeModule;

    public ComposeCardFactory(ComposeModule composeModule, Provider<ComponentCatalog> composeProvider, Provider<ComponentCatalog.Builder> cardProvider) {
        this.composeModule = composeModule;
        this.composeProvider = composeProvider;
        this.cardProvider = cardProvider;
    }

    public static ComposeCardFactory create(ComposeModule composeModule, Provider<ComponentCatalog> composeProvider, Provider<ComponentCatalog.Builder> cardProvider) {
        return new ComposeCardFactory(composeModule, composeProvider, cardProvider);
    }

    public static ComponentCatalog proxyProvide(ComposeModule composeModule, ComponentCatalog componentCatalog, ComponentCatalog.Builder builder) {
        return Preconditions.checkNotNullFromProvides(composeModule.brandedCatalog(componentCatalog, builder));
    }

    @Override
    public ComponentCatalog get() {
        // The input catalog is fetched before the builder, following argument order, and both are
        // fetched again on every call.
        return proxyProvide(this.composeModule, this.composeProvider.get(), this.cardProvider.get());
    }
}
