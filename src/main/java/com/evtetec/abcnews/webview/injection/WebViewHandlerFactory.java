/*
 * Abstract holder of one static method that asks WebViewModule.providePrivacyConfiguration for a
 * MarketingPrivacyProvider from the ServiceSubcomponent, throwing NullPointerException if the
 * module returns null.
 */
package com.evtetec.abcnews.webview.injection;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class WebViewHandlerFactory implements Factory<MarketingPrivacyProvider> {
    public static MarketingPrivacyProvider provideMarketingHandler(WebViewModule instance, ServiceSubcomponent serviceSubcomponent) {
        return Preconditions.checkNotNullFromProvides(instance.providePrivacyConfiguration(serviceSubcomponent));
    }
}
