package com.evtetec.abcnews.webview.injection;

import com.solrotix.webview.WebViewFragment;

import dagger.android.AndroidInjector;

/**
 * Injects members into a WebViewFragment; Builder makes the injector from that fragment instance.
 */
public interface WebViewClientSubcomponent extends AndroidInjector<WebViewFragment> {

    interface Builder extends AndroidInjector.Factory<WebViewFragment> {
    }
}
