/*
 * Accepts ordinary web links: an http or https link passes through unchanged unless its text
 * contains an excluded pattern, and every other link gives an empty Maybe.
 */
package com.evtetec.abcnews.application.deeplink.transformers

import android.net.Uri
import com.evtetec.abcnews.core.CoreStringArrays
import com.evtetec.helper.app.StringHelper
import com.evtetec.libdeeplink.processing.UriTransformer
import io.reactivex.Maybe

class WebUrlDeepLinkTransformer
    constructor(
        private val stringHelper: StringHelper,
    ) : UriTransformer() {
        private val allowedSchemes: ArrayList<String> = arrayListOf("http", "https")

        private fun matchesWebUrl(uri: Uri): Boolean {
            // The scheme check ignores case, so HTTPS also matches; a null scheme matches neither
            // entry and is rejected here.
            if (allowedSchemes.none { it.equals(uri.scheme, ignoreCase = true) }) {
                return false
            }

            val excludedPatterns = stringHelper.getStringArray(CoreStringArrays.excludedPatterns)

            // The first pattern found in the link text, ignoring case, rejects the link; with an
            // empty array every http or https link is accepted.
            for (pattern in excludedPatterns) {
                if (uri.toString().contains(pattern, ignoreCase = true)) {
                    return false
                }
            }
            return true
        }

        override fun doTransform(uri: Uri): Maybe<Uri> = if (matchesWebUrl(uri)) Maybe.just(uri) else Maybe.empty()
    }
