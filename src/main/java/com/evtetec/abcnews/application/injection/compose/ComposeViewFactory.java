/*
 * Builds a compose ComponentCatalog through ComposeModule.createCarouselCatalog. Its inputs are
 * shelf and list factories, a DeepLinkFactory, a CardActionDispatcher and three optional
 * extensions. The constructor and create only store the eight arguments. get() resolves the seven
 * providers, and the static proxyProvide makes the module call and rejects a null catalog. Every
 * provider is read again on each get().
 */
package com.evtetec.abcnews.application.injection.compose;

import com.evtetec.prism.cards.compose.CardActionDispatcher;
import com.evtetec.prism.cards.compose.ComponentCatalog;
import com.evtetec.prism.cards.compose.helper.CardColorProvider;
import com.evtetec.prism.cards.compose.helper.CardFactory;
import com.evtetec.prism.cards.compose.helper.CardTextStyleProvider;
import com.evtetec.prism.cards.compose.ui.lists.ListFactory;
import com.evtetec.prism.cards.compose.ui.lists.ShelfFactory;
import com.evtetec.prism.cards.ui.DeepLinkFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComposeViewFactory implements Factory<ComponentCatalog> {
    private final Provider<ShelfFactory> shelfProvider;
    /**
     * This is the same type ComposeRendererFactory provides; it is forwarded to the module and not
     * used here.
     */
    private final Provider<CardActionDispatcher> actionDispatcherProvider;
    private final ComposeModule composeModule;
    /**
     * The three com.google.common.base.Optional fields are forwarded as they are; this class never looks
     * inside them.
     */
    private final Provider<com.google.common.base.Optional<CardColorProvider>> colorProvider;
    private final Provider<com.google.common.base.Optional<CardTextStyleProvider>> textStyleProvider;
    private final Provider<ListFactory> listProvider;
    private final Provider<DeepLinkFactory> deepLinkProvider;
    /**
     * Yields an Optional of the prism compose CardFactory named in the imports, not the
     * injection-package CardFactory that has the same simple name.
     */
    private final Provider<com.google.common.base.Optional<CardFactory>> cardComposerProvider;

    /**
     * This parameter order differs from the field order above. create, proxyProvide and
     * createCarouselCatalog all follow it: shelf, list, deep link, dispatcher, card composer,
     * color, text style.
     */
    public ComposeViewFactory(ComposeModule composeModule, Provider<ShelfFactory> shelfProvider, Provider<ListFactory> listProvider, Provider<DeepLinkFactory> deepLinkProvider, Provider<CardActionDispatcher> actionDispatcherProvider, Provider<com.google.common.base.Optional<CardFactory>> cardComposerProvider, Provider<com.google.common.base.Optional<CardColorProvider>> colorProvider, Provider<com.google.common.base.Optional<CardTextStyleProvider>> textStyleProvider) {
        this.composeModule = composeModule;
        this.shelfProvider = shelfProvider;
        this.listProvider = listProvider;
        this.deepLinkProvider = deepLinkProvider;
        this.actionDispatcherProvider = actionDispatcherProvider;
        this.cardComposerProvider = cardComposerProvider;
        this.colorProvider = colorProvider;
        this.textStyleProvider = textStyleProvider;
    }

    public static ComposeViewFactory create(ComposeModule composeModule, Provider<ShelfFactory> shelfProvider, Provider<ListFactory> listProvider, Provider<DeepLinkFactory> deepLinkProvider, Provider<CardActionDispatcher> actionDispatcherProvider, Provider<com.google.common.base.Optional<CardFactory>> cardComposerProvider, Provider<com.google.common.base.Optional<CardColorProvider>> colorProvider, Provider<com.google.common.base.Optional<CardTextStyleProvider>> textStyleProvider) {
        return new ComposeViewFactory(composeModule, shelfProvider, listProvider, deepLinkProvider, actionDispatcherProvider, cardComposerProvider, colorProvider, textStyleProvider);
    }

    public static ComponentCatalog proxyProvide(ComposeModule composeModule, ShelfFactory shelfFactory, ListFactory listFactory, DeepLinkFactory deepLinkFactory, CardActionDispatcher cardActionDispatcher, com.google.common.base.Optional<CardFactory> cardComposer, com.google.common.base.Optional<CardColorProvider> cardColorProvider, com.google.common.base.Optional<CardTextStyleProvider> cardTextStyleProvider) {
        return Preconditions.checkNotNullFromProvides(composeModule.createCarouselCatalog(shelfFactory, listFactory, deepLinkFactory, cardActionDispatcher, cardComposer, cardColorProvider, cardTextStyleProvider));
    }

    @Override
    public ComponentCatalog get() {
        // Providers are called left to right, so if one throws, the later ones are never asked.
        // Each of the seven argument types is distinct, so putting providers in the wrong order
        // fails to compile rather than passing wrong values.
        return proxyProvide(this.composeModule, this.shelfProvider.get(), this.listProvider.get(), this.deepLinkProvider.get(), this.actionDispatcherProvider.get(), this.cardComposerProvider.get(), this.colorProvider.get(), this.textStyleProvider.get());
    }
}
