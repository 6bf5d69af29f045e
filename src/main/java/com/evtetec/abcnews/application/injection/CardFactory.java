/*
 * Binds the view-based ComponentCatalog by passing a PrismCardsModule and four provided
 * dependencies to cardCatalog. create and the constructor only store their arguments. The work
 * happens in get(), which resolves each Provider and passes the values to the static proxyProvide;
 * proxyProvide calls the module and rejects a null catalog.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.practical.provider.ImageProvider;
import com.evtetec.prism.card.ComponentCatalog;
import com.evtetec.prism.cards.ui.DeepLinkFactory;
import com.evtetec.prism.cards.ui.privacy.PrivacyConfiguration;
import com.evtetec.prism.cards.ui.webview.WebViewMessageHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Assembles the ComponentCatalog from image, deep link, privacy and web view message dependencies; all
 * four are requested each time get() runs.
 */
public final class CardFactory implements Factory<ComponentCatalog> {
    private final Provider<DeepLinkFactory> deepLinkProvider;
    private final Provider<ImageProvider> imageProvider;
    private final Provider<PrivacyConfiguration> privacyProvider;
    /**
     * The module is held directly, not behind a Provider, so every get() uses the same module
     * instance.
     */
    private final PrismCardsModule prismModule;
    private final Provider<WebViewMessageHandler> webViewProvider;

    public CardFactory(PrismCardsModule prismCardsModule, Provider<ImageProvider> imageProvider, Provider<DeepLinkFactory> deepLinkProvider, Provider<PrivacyConfiguration> privacyProvider, Provider<WebViewMessageHandler> webViewProvider) {
        this.prismModule = prismCardsModule;
        this.imageProvider = imageProvider;
        this.deepLinkProvider = deepLinkProvider;
        this.privacyProvider = privacyProvider;
        this.webViewProvider = webViewProvider;
    }

    public static CardFactory create(PrismCardsModule prismCardsModule, Provider<ImageProvider> imageProvider, Provider<DeepLinkFactory> deepLinkProvider, Provider<PrivacyConfiguration> privacyProvider, Provider<WebViewMessageHandler> webViewProvider) {
        return new CardFactory(prismCardsModule, imageProvider, deepLinkProvider, privacyProvider, webViewProvider);
    }

    public static ComponentCatalog proxyProvide(PrismCardsModule prismCardsModule, ImageProvider imageProvider, DeepLinkFactory deepLinkFactory, PrivacyConfiguration privacyConfiguration, WebViewMessageHandler webViewMessageHandler) {
        // checkNotNullFromProvides throws NullPointerException if cardCatalog returns null, so
        // callers never receive a null catalog from this binding.
        return Preconditions.checkNotNullFromProvides(prismCardsModule.cardCatalog(imageProvider, deepLinkFactory, privacyConfiguration, webViewMessageHandler));
    }

    @Override
    public ComponentCatalog get() {
        PrismCardsModule prismCardsModule = this.prismModule;
        // Java evaluates arguments left to right, so the providers are called in the order image,
        // deep link, privacy, web view. If one of them throws, the later ones never run and no
        // catalog is built.
        return proxyProvide(prismCardsModule, this.imageProvider.get(), this.deepLinkProvider.get(), this.privacyProvider.get(), this.webViewProvider.get());
    }
}
