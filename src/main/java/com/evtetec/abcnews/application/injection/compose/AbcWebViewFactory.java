/*
 * Supplies a WebViewChromeClient to the dependency graph by resolving an ActivityHelper and
 * handing it to ComposeModule.provideWebViewComponentChromeClient. Nothing is cached here, so each
 * get call asks the module again.
 */
package com.evtetec.abcnews.application.injection.compose;

import com.evtetec.abcnews.webview.WebViewChromeClient;
import com.evtetec.helper.activity.ActivityHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AbcWebViewFactory implements Factory<WebViewChromeClient> {
    private final ComposeModule module;
    private final Provider<ActivityHelper> helperProvider;

    public AbcWebViewFactory(ComposeModule module, Provider<ActivityHelper> helperProvider) {
        this.module = module;
        this.helperProvider = helperProvider;
    }

    public static AbcWebViewFactory create(ComposeModule module, Provider<ActivityHelper> helperProvider) {
        return new AbcWebViewFactory(module, helperProvider);
    }

    /**
     * A null result from the module throws NullPointerException instead of reaching the consumer.
     */
    public static WebViewChromeClient provideAbcWebView(ComposeModule instance, ActivityHelper helper) {
        return Preconditions.checkNotNullFromProvides(instance.provideWebViewComponentChromeClient(helper));
    }

    @Override
    public WebViewChromeClient get() {
        // The helper is resolved on each call, just before the module method runs.
        return provideAbcWebView(this.module, this.helperProvider.get());
    }
}
