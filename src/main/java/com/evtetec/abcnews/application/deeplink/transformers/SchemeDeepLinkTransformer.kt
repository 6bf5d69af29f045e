/*
 * Passes a link through unchanged only when its scheme exactly equals the app's deep link scheme,
 * which is read from resources on each call; any other link, including one with no scheme, gives
 * an empty Maybe.
 */
package com.evtetec.abcnews.application.deeplink.transformers

import android.net.Uri
import com.evtetec.abcnews.core.CoreResources
import com.evtetec.helper.app.StringHelper
import com.evtetec.libdeeplink.processing.UriTransformer
import io.reactivex.Maybe

class SchemeDeepLinkTransformer
    constructor(
        private val stringHelper: StringHelper,
    ) : UriTransformer() {
        private fun matchesScheme(uri: Uri): Boolean = uri.scheme == stringHelper.getString(CoreResources.deepLinkScheme)

        override fun doTransform(uri: Uri): Maybe<Uri> = if (matchesScheme(uri)) Maybe.just(uri) else Maybe.empty()
    }
