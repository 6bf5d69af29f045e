package com.evtetec.abcnews.application.injection;

import com.evtetec.cuento.injection.networking.NetworkComponent;
import com.evtetec.prism.cards.ui.webview.WebViewMessageMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the WebViewMessageMapper from PrismCardsModule.webViewJsonParser, which takes the
 * NetworkComponent. WebViewFactory consumes a mapper of this type.
 */
public final class WebViewClientFactory implements Factory<WebViewMessageMapper> {
    private final PrismCardsModule module;
    private final Provider<NetworkComponent> networkingProvider;

    public WebViewClientFactory(PrismCardsModule module, Provider<NetworkComponent> networkingProvider) {
        this.module = module;
        this.networkingProvider = networkingProvider;
    }

    public static WebViewClientFactory create(PrismCardsModule module, Provider<NetworkComponent> networkingProvider) {
        return new WebViewClientFactory(module, networkingProvider);
    }

    /**
     * A null mapper throws NullPointerException.
     */
    public static WebViewMessageMapper provideWebViewClient(PrismCardsModule module, NetworkComponent networking) {
        return Preconditions.checkNotNullFromProvides(module.webViewJsonParser(networking));
    }

    @Override public WebViewMessageMapper get() {
        // The NetworkComponent is resolved on every get().
        return provideWebViewClient(module, networkingProvider.get());
    }
}
