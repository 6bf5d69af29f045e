/*
 * Supplies the WebViewMessageHandler by passing a WebViewMessageMapper to
 * ComposeModule.provideLinkLanguageCallbackHandler. WebViewHelperFactory yields the same
 * WebViewMessageMapper type that this class consumes.
 */
package com.evtetec.abcnews.application.injection.compose;

import com.evtetec.prism.cards.ui.webview.WebViewMessageHandler;
import com.evtetec.prism.cards.ui.webview.WebViewMessageMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebViewClientFactory implements Factory<WebViewMessageHandler> {
    private final ComposeModule module;
    private final Provider<WebViewMessageMapper> mapperProvider;

    public WebViewClientFactory(ComposeModule module, Provider<WebViewMessageMapper> mapperProvider) {
        this.module = module;
        this.mapperProvider = mapperProvider;
    }

    public static WebViewClientFactory create(ComposeModule module, Provider<WebViewMessageMapper> mapperProvider) {
        return new WebViewClientFactory(module, mapperProvider);
    }

    /**
     * A null handler from the module throws NullPointerException.
     */
    public static WebViewMessageHandler provideWebViewClient(ComposeModule instance, WebViewMessageMapper mapper) {
        return Preconditions.checkNotNullFromProvides(instance.provideLinkLanguageCallbackHandler(mapper));
    }

    @Override
    public WebViewMessageHandler get() {
        // The mapper is resolved first, so any failure while building it surfaces before the
        // module is called.
        return provideWebViewClient(this.module, this.mapperProvider.get());
    }
}
