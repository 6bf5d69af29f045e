/*
 * Supplies a WebViewMessageHandler by passing a WebViewMessageMapper to
 * PrismCardsModule.webViewLinkCallbackHandler, so building a handler needs a mapper to be
 * resolvable first. get() resolves the mapper through its provider on each call and delegates to
 * the static provideWebView.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.prism.cards.ui.webview.WebViewMessageHandler;
import com.evtetec.prism.cards.ui.webview.WebViewMessageMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebViewFactory implements Factory<WebViewMessageHandler> {
    private final PrismCardsModule module;
    private final Provider<WebViewMessageMapper> webViewProvider;

    public WebViewFactory(PrismCardsModule module, Provider<WebViewMessageMapper> webViewProvider) {
        this.module = module;
        this.webViewProvider = webViewProvider;
    }

    public static WebViewFactory create(PrismCardsModule module, Provider<WebViewMessageMapper> webViewProvider) {
        return new WebViewFactory(module, webViewProvider);
    }

    /**
     * The mapper arrives as jsonParser, and a null handler from the module throws.
     */
    public static WebViewMessageHandler provideWebView(PrismCardsModule module, WebViewMessageMapper jsonParser) {
        return Preconditions.checkNotNullFromProvides(module.webViewLinkCallbackHandler(jsonParser));
    }

    @Override public WebViewMessageHandler get() {
        return provideWebView(module, webViewProvider.get());
    }
}
