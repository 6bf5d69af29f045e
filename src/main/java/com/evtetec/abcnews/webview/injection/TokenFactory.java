/*
 * Abstract holder of one static method: it builds the web view's TokenProvider through
 * WebViewModule.provideTokenRepository from the ServiceSubcomponent and throws
 * NullPointerException on a null result.
 */
package com.evtetec.abcnews.webview.injection;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.identity.token.TokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class TokenFactory implements Factory<TokenProvider> {
    public static TokenProvider provideToken(WebViewModule instance,
                                       ServiceSubcomponent serviceSubcomponent) {
        return Preconditions.checkNotNullFromProvides(instance.provideTokenRepository(serviceSubcomponent));
    }
}
