/*
 * Supplies a ComponentCatalog that PrismCardsModule.composedComponentCatalog builds from another
 * ComponentCatalog and a ComponentCatalogBuilder, such as the builder PrismCardConfigFactory
 * provides. get resolves the catalog first and the builder second on each call and forwards them
 * with the module to the static proxy. The proxy throws a NullPointerException via
 * checkNotNullFromProvides on a null result.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.prism.card.ComponentCatalog;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PrismCardFactory implements Factory<ComponentCatalog> {
    private final PrismCardsModule prismCardsModule;
    /**
     * Resolved eagerly in get, unlike the catalog provider that PrismCardConfigFactory passes on
     * unresolved, although both are typed as Provider of ComponentCatalog.
     */
    private final Provider<ComponentCatalog> prismCardProvider;
    private final Provider<ComponentCatalog.ComponentCatalogBuilder> prismCardConfigProvider;

    public PrismCardFactory(PrismCardsModule prismCardsModule, Provider<ComponentCatalog> prismCardProvider, Provider<ComponentCatalog.ComponentCatalogBuilder> prismCardConfigProvider) {
        this.prismCardsModule = prismCardsModule;
        this.prismCardProvider = prismCardProvider;
        this.prismCardConfigProvider = prismCardConfigProvider;
    }

    @Override
    public ComponentCatalog get() {
        return proxyProvidePrismCard(prismCardsModule, prismCardProvider.get(), prismCardConfigProvider.get());
    }

    public static PrismCardFactory create(PrismCardsModule prismCardsModule, Provider<ComponentCatalog> prismCardProvider, Provider<ComponentCatalog.ComponentCatalogBuilder> prismCardConfigProvider) {
        return new PrismCardFactory(prismCardsModule, prismCardProvider, prismCardConfigProvider);
    }

    public static ComponentCatalog proxyProvidePrismCard(PrismCardsModule instance, ComponentCatalog prismCardProvider, ComponentCatalog.ComponentCatalogBuilder prismCardConfigProvider) {
        return Preconditions.checkNotNullFromProvides(instance.composedComponentCatalog(prismCardProvider, prismCardConfigProvider));
    }
}
