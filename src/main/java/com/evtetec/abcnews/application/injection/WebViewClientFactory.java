/*
 * Supplies a WebViewMessageMapper that PrismCardsModule.webViewJsonParser builds from a
 * NetworkComponent. The NetworkComponent comes from a provider resolved on each get() call.
 * WebViewFactory takes this same WebViewMessageMapper type as its input.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.cuento.injection.networking.NetworkComponent;
import com.evtetec.prism.cards.ui.webview.WebViewMessageMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebViewClientFactory implements Factory<WebViewMessageMapper> {
    private final PrismCardsModule module;
    private final Provider<NetworkComponent> networkComponentProvider;

    public WebViewClientFactory(PrismCardsModule module, Provider<NetworkComponent> networkComponentProvider) {
        this.module = module;
        this.networkComponentProvider = networkComponentProvider;
    }

    public static WebViewClientFactory create(PrismCardsModule module, Provider<NetworkComponent> networkComponentProvider) {
        return new WebViewClientFactory(module, networkComponentProvider);
    }

    /**
     * A null mapper from the module throws through checkNotNullFromProvides instead of being
     * returned.
     */
    public static WebViewMessageMapper provideWebViewClient(PrismCardsModule module, NetworkComponent networkComponent) {
        return Preconditions.checkNotNullFromProvides(module.webViewJsonParser(networkComponent));
    }

    /**
     * Resolves the NetworkComponent before building, once per call.
     */
    @Override public WebViewMessageMapper get() {
        return provideWebViewClient(module, networkComponentProvider.get());
    }
}
