/*
 * Abstract holder of one static method that gets the web view's FeatureContext from
 * WebViewModule.provideFeatureContext and rejects null with NullPointerException.
 */
package com.evtetec.abcnews.webview.injection;

import com.evtetec.model.core.FeatureContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class WebViewModelFactory implements Factory<FeatureContext> {
    public static FeatureContext provideModel(WebViewModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideFeatureContext());
    }
}
