/*
 * Builds the WebViewDependencies by passing a TokenProvider, a FeatureContext, the
 * AppSubcomponent, a MarketingPrivacyProvider and a WebLinkHandler to WebViewModule.createWebView.
 * A null result is rejected with NullPointerException. Four of those inputs have the types that
 * TokenFactory, WebViewModelFactory, WebViewHandlerFactory and WebViewConfigFactory return. The
 * class is abstract with only a static method, so the caller must resolve every input before
 * calling it.
 */
package com.evtetec.abcnews.webview.injection;

import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.identity.token.TokenProvider;
import com.evtetec.model.core.FeatureContext;
import com.solrotix.webview.WebLinkHandler;
import com.solrotix.webview.WebViewDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class WebViewPresenterFactory implements Factory<WebViewDependencies> {
    public static WebViewDependencies providePresentation(WebViewModule instance,
                                                  TokenProvider tokenRepository,
                                                  FeatureContext featureContext,
                                                  AppSubcomponent appSubcomponent,
                                                  MarketingPrivacyProvider marketingPrivacyProvider,
                                                  WebLinkHandler webLinkHandler) {
        return Preconditions.checkNotNullFromProvides(instance.createWebView(tokenRepository, featureContext, appSubcomponent, marketingPrivacyProvider, webLinkHandler));
    }
}
