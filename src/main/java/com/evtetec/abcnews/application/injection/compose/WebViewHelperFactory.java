/*
 * Supplies a WebViewMessageMapper by handing the NetworkComponent to
 * ComposeModule.provideJsonParser. The module, not this class, takes what it needs from that
 * component.
 */
package com.evtetec.abcnews.application.injection.compose;

import com.evtetec.cuento.injection.networking.NetworkComponent;
import com.evtetec.prism.cards.ui.webview.WebViewMessageMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebViewHelperFactory implements Factory<WebViewMessageMapper> {
    private final ComposeModule module;
    private final Provider<NetworkComponent> componentProvider;

    public WebViewHelperFactory(ComposeModule module, Provider<NetworkComponent> componentProvider) {
        this.module = module;
        this.componentProvider = componentProvider;
    }

    public static WebViewHelperFactory create(ComposeModule module, Provider<NetworkComponent> componentProvider) {
        return new WebViewHelperFactory(module, componentProvider);
    }

    public static WebViewMessageMapper provideWebViewHelper(ComposeModule instance, NetworkComponent component) {
        // Throws NullPointerException if the module returns null. Callers that already hold a
        // NetworkComponent can use this static method without a provider.
        return Preconditions.checkNotNullFromProvides(instance.provideJsonParser(component));
    }

    @Override
    public WebViewMessageMapper get() {
        // The component provider is queried on every get, and this class does no caching.
        return provideWebViewHelper(this.module, this.componentProvider.get());
    }
}
