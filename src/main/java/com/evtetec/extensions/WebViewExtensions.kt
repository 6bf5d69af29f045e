package com.evtetec.extensions

import android.webkit.WebView

/** Properly destroy a WebView. */
fun WebView.destroyWebView() {
    // Child views are removed before the WebView itself is destroyed.
    this.removeAllViews()
    this.destroy()
}
