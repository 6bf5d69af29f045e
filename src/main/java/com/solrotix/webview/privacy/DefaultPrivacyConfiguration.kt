package com.solrotix.webview.privacy

import io.reactivex.Maybe

/**
 * The web view's default: no privacy script.
 */
object DefaultPrivacyConfiguration : PrivacyConfiguration {
    override fun script(): Maybe<String> = Maybe.empty()
}
