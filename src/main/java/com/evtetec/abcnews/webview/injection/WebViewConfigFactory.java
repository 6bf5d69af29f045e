/*
 * Abstract holder of one static method that gets the WebLinkHandler from
 * WebViewModule.createMailToInterceptor, throwing NullPointerException if it returns null.
 */
package com.evtetec.abcnews.webview.injection;

import com.solrotix.webview.WebLinkHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class WebViewConfigFactory implements Factory<WebLinkHandler> {
    public static WebLinkHandler provideWebConfig(WebViewModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.createMailToInterceptor());
    }
}
