package com.evtetec.abcnews.webview.injection;

import com.solrotix.webview.WebViewActivity;

import dagger.android.AndroidInjector;

/**
 * Injects members into a WebViewActivity; Builder makes the injector from that instance.
 */
public interface WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {

    interface Builder extends AndroidInjector.Factory<WebViewActivity> {
    }
}
