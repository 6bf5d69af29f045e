/*
 * Produces the ComponentToComposeRender for the article layout's component feed. The catalog input
 * has the same ComponentCatalog.Builder type that CardsPresenterProvider supplies. Both inputs are
 * held as Providers and resolved only inside get(), and the static provideCardsHelper does the
 * forwarding and the null check.
 */
package com.evtetec.abcnews.article.layout;

import com.evtetec.abcnews.application.injection.compose.ComposeComponents;
import com.evtetec.prism.cards.compose.ComponentCatalog;
import com.evtetec.prism.cards.compose.helper.ComponentToComposeRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the ComponentToComposeRender that the module builds from ComposeComponents and the feed's
 * catalog builder.
 */
public final class CardsHelperProvider implements Factory<ComponentToComposeRender> {
    private final ArticleLayoutComponentFeedDependenciesModule module;
    private final Provider<ComposeComponents> composeComponentsProvider;
    /**
     * This Provider is called on every get(), after composeComponentsProvider, because Java
     * evaluates arguments left to right. If the first Provider throws, this one is never called.
     */
    private final Provider<ComponentCatalog.Builder> componentCatalogProvider;

    public CardsHelperProvider(ArticleLayoutComponentFeedDependenciesModule module, Provider<ComposeComponents> composeComponentsProvider, Provider<ComponentCatalog.Builder> componentCatalogProvider) {
        this.module = module;
        this.composeComponentsProvider = composeComponentsProvider;
        this.componentCatalogProvider = componentCatalogProvider;
    }

    public static CardsHelperProvider create(ArticleLayoutComponentFeedDependenciesModule module, Provider<ComposeComponents> composeComponentsProvider, Provider<ComponentCatalog.Builder> componentCatalogProvider) {
        return new CardsHelperProvider(module, composeComponentsProvider, componentCatalogProvider);
    }

    /**
     * Both inputs pass through untouched. A null ComponentToComposeRender from the module throws
     * NullPointerException.
     */
    public static ComponentToComposeRender provideCardsHelper(ArticleLayoutComponentFeedDependenciesModule module, ComposeComponents composeComponents, ComponentCatalog.Builder componentCatalog) {
        return Preconditions.checkNotNullFromProvides(module.provideComponentToComposeRender(composeComponents, componentCatalog));
    }

    /**
     * Every call resolves both Providers and asks the module again. This class keeps no earlier
     * result.
     */
    @Override
    public ComponentToComposeRender get() {
        return provideCardsHelper(module, composeComponentsProvider.get(), componentCatalogProvider.get());
    }
}
