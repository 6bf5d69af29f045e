package com.solrotix.webview.privacy

import io.reactivex.Maybe

/**
 * Supplies the privacy (consent) script that WebViewFragment evaluates in each page it starts.
 */
interface PrivacyConfiguration {

    /**
     * Emits the script to run in the page, or completes empty when there is none.
     */
    fun script(): Maybe<String>
}
