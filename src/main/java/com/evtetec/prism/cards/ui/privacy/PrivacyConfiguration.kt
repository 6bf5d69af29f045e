package com.evtetec.prism.cards.ui.privacy

import io.reactivex.Maybe

/**
 * Implementations may complete empty when no configuration exists, as EmptyPrivacyConfiguration
 * does.
 */
interface PrivacyConfiguration {

    /**
     * Returns a [Maybe] that emits the privacy configuration.
     */
    fun fetchPrivacyConfiguration(): Maybe<String>
}
