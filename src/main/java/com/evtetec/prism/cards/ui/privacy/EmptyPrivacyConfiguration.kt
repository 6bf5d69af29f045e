/*
 * Implements PrivacyConfiguration with nothing configured: every fetch logs a warning and
 * completes an empty Maybe without emitting.
 */
package com.evtetec.prism.cards.ui.privacy

import com.evtetec.log.LogRegistry
import io.reactivex.Maybe

object EmptyPrivacyConfiguration : PrivacyConfiguration {

    override fun fetchPrivacyConfiguration(): Maybe<String> {
        LogRegistry.warningSink.log("WebView Privacy Configuration not specified")
        return Maybe.empty()
    }
}
