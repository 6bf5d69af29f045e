/*
 * Provides a compose ComponentCatalog from ComposeModule.brandedCatalogFromStore, given an input
 * catalog and an optional builder. get() resolves both providers, and the static proxyProvide
 * makes the module call, turning a null result into a NullPointerException.
 */
package com.evtetec.abcnews.application.injection.compose;

import com.evtetec.prism.cards.compose.ComponentCatalog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Works like ComposeCardFactory, but the builder arrives wrapped in com.google.common.base.Optional and
 * goes to brandedCatalogFromStore as received.
 */
public final class OptionalComposeFactory implements Factory<ComponentCatalog> {
    private final Provider<ComponentCatalog> composeProvider;
    private final ComposeModule composeModule;
    /**
     * The Optional may be absent. This class passes it on without checking, so
     * brandedCatalogFromStore must handle the absent case.
     */
    private final Provider<com.google.common.base.Optional<ComponentCatalog.Builder>> optionalProvider;

    public OptionalComposeFactory(ComposeModule composeModule, Provider<ComponentCatalog> composeProvider, Provider<com.google.common.base.Optional<ComponentCatalog.Builder>> optionalProvider) {
        this.composeModule = composeModule;
        this.composeProvider = composeProvider;
        this.optionalProvider = optionalProvider;
    }

    public static OptionalComposeFactory create(ComposeModule composeModule, Provider<ComponentCatalog> composeProvider, Provider<com.google.common.base.Optional<ComponentCatalog.Builder>> optionalProvider) {
        return new OptionalComposeFactory(composeModule, composeProvider, optionalProvider);
    }

    public static ComponentCatalog proxyProvide(ComposeModule composeModule, ComponentCatalog componentCatalog, com.google.common.base.Optional<ComponentCatalog.Builder> optionalBuilder) {
        return Preconditions.checkNotNullFromProvides(composeModule.brandedCatalogFromStore(componentCatalog, optionalBuilder));
    }

    @Override
    public ComponentCatalog get() {
        // The input catalog is resolved before the Optional, following argument order, and both
        // are fetched again on every call.
        return proxyProvide(this.composeModule, this.composeProvider.get(), this.optionalProvider.get());
    }
}
