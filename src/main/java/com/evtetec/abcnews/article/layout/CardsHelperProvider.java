package com.evtetec.abcnews.article.layout;

import com.evtetec.abcnews.application.injection.compose.ComposeComponents;
import com.evtetec.prism.cards.compose.helper.ComponentToComposeRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the ComponentToComposeRender that the module builds from ComposeComponents.
 */
public final class CardsHelperProvider implements Factory<ComponentToComposeRender> {
    private final ArticleLayoutComponentFeedDependenciesModule module;
    private final Provider<ComposeComponents> composeComponentsProvider;

    public CardsHelperProvider(ArticleLayoutComponentFeedDependenciesModule module, Provider<ComposeComponents> composeComponentsProvider) {
        this.module = module;
        this.composeComponentsProvider = composeComponentsProvider;
    }

    public static CardsHelperProvider create(ArticleLayoutComponentFeedDependenciesModule module, Provider<ComposeComponents> composeComponentsProvider) {
        return new CardsHelperProvider(module, composeComponentsProvider);
    }

    public static ComponentToComposeRender provideCardsHelper(ArticleLayoutComponentFeedDependenciesModule module, ComposeComponents composeComponents) {
        return Preconditions.checkNotNullFromProvides(module.provideComponentToComposeRender(composeComponents));
    }

    @Override
    public ComponentToComposeRender get() {
        // ComposeComponents is fetched on every get(), not at construction, so this factory can
        // exist before that value is available. Nothing is cached here.
        return provideCardsHelper(module, composeComponentsProvider.get());
    }
}
