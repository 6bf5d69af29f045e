/*
 * Injects a WebViewFragment using only its parent WebViewActivitySubcomponent's bindings, as it
 * declares no modules of its own.
 */
package com.evtetec.abcnews.webview.injection;

import com.solrotix.webview.WebViewFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface WebViewClientSubcomponent extends AndroidInjector<WebViewFragment> {

    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<WebViewFragment> {
    }
}
