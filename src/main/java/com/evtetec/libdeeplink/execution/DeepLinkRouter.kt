package com.evtetec.libdeeplink.execution

import android.net.Uri

/**
 * Routes DeepLinks with NavigatorFactories
 */
class DeepLinkRouter internal constructor(
    private val factories: List<NavigatorFactory<*, *>>,
    private val parent: DeepLinkRouter? = null
) {

    /**
     * Resolve a deep link into an action in the application
     * navigation stack
     */
    fun resolve(deepLink: Uri): (() -> Unit)? {
        // Factories are tried in list order and the first non-null action wins. The sequence is
        // lazy, so later factories are not matched once one succeeds. The parent is asked only
        // when none match.
        return factories.asSequence()
            .map { factory -> factory.createNavigateAction(deepLink) }
            .firstOrNull { action -> action != null }
            ?: parent?.resolve(deepLink)
    }
}
