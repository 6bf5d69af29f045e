/*
 * Builds the ComponentCatalog.Builder for the article feed cards from six inputs: a string helper,
 * a card action dispatcher and four StandardCardRenderers for video, lead immersive video, inline
 * ambient and shop embed details. These go to
 * ArticleLayoutComponentFeedDependenciesModule.createComponentCatalog. All six inputs are
 * Providers resolved only in get(), which forwards them to the static provideCardsPresenter. The
 * resulting Builder has the type CardsHelperProvider takes for its catalog.
 */
package com.evtetec.abcnews.article.layout;

import com.evtetec.helper.app.StringHelper;
import com.evtetec.model.abcnews.AbcLeadImmersiveVideoComponentDetail;
import com.evtetec.model.abcnews.AbcVideoComponentDetail;
import com.evtetec.model.abcnews.InlineAmbientComponentDetail;
import com.evtetec.model.abcnews.AbcShopEmbedComponentDetail;
import com.evtetec.prism.cards.compose.CardActionDispatcher;
import com.evtetec.prism.cards.compose.CardRenderer.StandardCardRenderer;
import com.evtetec.prism.cards.compose.ComponentCatalog.Builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardsPresenterProvider implements Factory<Builder> {
    /**
     * The four renderer fields differ only in their type argument, and generics are invariant.
     * Swapping two of them therefore fails to compile instead of pairing a renderer with the wrong
     * detail model.
     */
    private final Provider<StandardCardRenderer<AbcVideoComponentDetail>> videoRendererProvider;
    private final Provider<StandardCardRenderer<AbcLeadImmersiveVideoComponentDetail>> immersiveRendererProvider;
    private final Provider<StringHelper> stringHelperProvider;
    private final Provider<CardActionDispatcher> actionDispatcherProvider;
    private final Provider<StandardCardRenderer<InlineAmbientComponentDetail>> inlineAmbientRendererProvider;
    private final Provider<StandardCardRenderer<AbcShopEmbedComponentDetail>> shopEmbedRendererProvider;
    private final ArticleLayoutComponentFeedDependenciesModule module;

    /**
     * The parameter order here (string helper, dispatcher, then the video, immersive, inline
     * ambient and shop embed renderers) differs from the field declaration order. create repeats
     * it exactly.
     */
    public CardsPresenterProvider(ArticleLayoutComponentFeedDependenciesModule module, Provider<StringHelper> stringHelperProvider, Provider<CardActionDispatcher> actionDispatcherProvider, Provider<StandardCardRenderer<AbcVideoComponentDetail>> videoRendererProvider, Provider<StandardCardRenderer<AbcLeadImmersiveVideoComponentDetail>> immersiveRendererProvider, Provider<StandardCardRenderer<InlineAmbientComponentDetail>> inlineAmbientRendererProvider, Provider<StandardCardRenderer<AbcShopEmbedComponentDetail>> shopEmbedRendererProvider) {
        this.module = module;
        this.stringHelperProvider = stringHelperProvider;
        this.actionDispatcherProvider = actionDispatcherProvider;
        this.videoRendererProvider = videoRendererProvider;
        this.immersiveRendererProvider = immersiveRendererProvider;
        this.inlineAmbientRendererProvider = inlineAmbientRendererProvider;
        this.shopEmbedRendererProvider = shopEmbedRendererProvider;
    }

    public static CardsPresenterProvider create(ArticleLayoutComponentFeedDependenciesModule module, Provider<StringHelper> stringHelperProvider, Provider<CardActionDispatcher> actionDispatcherProvider, Provider<StandardCardRenderer<AbcVideoComponentDetail>> videoRendererProvider, Provider<StandardCardRenderer<AbcLeadImmersiveVideoComponentDetail>> immersiveRendererProvider, Provider<StandardCardRenderer<InlineAmbientComponentDetail>> inlineAmbientRendererProvider, Provider<StandardCardRenderer<AbcShopEmbedComponentDetail>> shopEmbedRendererProvider) {
        return new CardsPresenterProvider(module, stringHelperProvider, actionDispatcherProvider, videoRendererProvider, immersiveRendererProvider, inlineAmbientRendererProvider, shopEmbedRendererProvider);
    }

    /**
     * Passes the six values to createComponentCatalog in the same order get() supplies them. A
     * null Builder from the module throws NullPointerException.
     */
    public static Builder provideCardsPresenter(ArticleLayoutComponentFeedDependenciesModule module, StringHelper stringHelper, CardActionDispatcher actionDispatcher, StandardCardRenderer<AbcVideoComponentDetail> videoRenderer, StandardCardRenderer<AbcLeadImmersiveVideoComponentDetail> immersiveRenderer, StandardCardRenderer<InlineAmbientComponentDetail> inlineAmbientRenderer, StandardCardRenderer<AbcShopEmbedComponentDetail> shopEmbedRenderer) {
        return Preconditions.checkNotNullFromProvides(module.createComponentCatalog(stringHelper, actionDispatcher, videoRenderer, immersiveRenderer, inlineAmbientRenderer, shopEmbedRenderer));
    }

    /**
     * Every get() resolves all six Providers in argument order and asks the module for a Builder
     * again. This class keeps no reference to an earlier Builder, so any sharing depends on the
     * module and on how this factory is scoped.
     */
    @Override
    public Builder get() {
        return provideCardsPresenter(module, stringHelperProvider.get(), actionDispatcherProvider.get(), videoRendererProvider.get(), immersiveRendererProvider.get(), inlineAmbientRendererProvider.get(), shopEmbedRendererProvider.get());
    }
}
