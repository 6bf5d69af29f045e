package com.evtetec.prism.cards.compose.helper

import android.net.Uri

/**
 * Contract for components that expose a [Uri] value.
 *
 * @property uri The associated [Uri] value.
 */

@Suppress("unused")
interface UriProvider {
    val uri: Uri
}
