package com.evtetec.prism.cards.compose.helper

import android.net.Uri

/**
 * Contract for components that expose a [Uri] value.
 *
 * @property uri The associated [Uri] value.
 */

@Suppress("unused")
sealed interface UriProvider {
    /**
     * Being sealed, it can only be implemented within this module and package.
     */
    val uri: Uri
}
