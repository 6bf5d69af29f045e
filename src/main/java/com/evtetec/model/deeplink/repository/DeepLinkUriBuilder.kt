package com.evtetec.model.deeplink.repository

import android.net.Uri

/**
 * Turns the link that the web deep link API answers into the Uri the deep link router routes; a
 * missing link gives Uri.EMPTY, which no handler matches.
 */
class DeepLinkUriBuilder(private val link: String?) {

    fun build(): Uri = link?.let { Uri.parse(it) } ?: Uri.EMPTY
}
