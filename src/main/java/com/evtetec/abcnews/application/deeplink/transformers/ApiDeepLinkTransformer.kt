/*
 * Resolves qualifying links into app deep links through a remote lookup. doTransform first asks
 * containsExcludedPattern whether the link qualifies. If it does, doTransform fetches the deep
 * link endpoint, sends it with the link text to the API and builds a Uri from the reply. A link
 * that does not qualify gives an empty Maybe without any network call.
 */
package com.evtetec.abcnews.application.deeplink.transformers

import android.net.Uri
import com.evtetec.abcnews.application.configuration.endpoint.DeeplinkEndpoint
import com.evtetec.abcnews.core.CoreResources
import com.evtetec.abcnews.core.CoreStringArrays
import com.evtetec.api.unison.WebDeepLinkApi
import com.evtetec.helper.app.StringHelper
import com.evtetec.libdeeplink.processing.UriTransformer
import com.evtetec.model.deeplink.repository.DeepLinkUriBuilder
import io.reactivex.Maybe

class ApiDeepLinkTransformer
    constructor(
        private val api: WebDeepLinkApi,
        private val endpointRepository: DeeplinkEndpoint,
        private val stringHelper: StringHelper,
    ) : UriTransformer() {
        // True when the link's scheme is not the app's deep link scheme and its text contains any
        // excluded pattern, matched case-sensitively; an empty pattern array gives false.
        private fun containsExcludedPattern(uri: Uri): Boolean {
            val excludedPatterns = stringHelper.getStringArray(CoreStringArrays.excludedPatterns)
            return excludedPatterns.any { pattern ->
                uri.scheme != stringHelper.getString(CoreResources.deepLinkScheme) && uri.toString().contains(pattern)
            }
        }

        // Matching links are resolved to an app deep link through the web deep link API
        override fun doTransform(uri: Uri): Maybe<Uri> =
            endpointRepository
                .takeIf { containsExcludedPattern(uri) }
                ?.let { deeplinkEndpoint ->
                    deeplinkEndpoint
                        .fetchDeeplink()
                        .flatMap {
                            // Errors from either fetch reach the returned Maybe as errors, not as
                            // an empty result.
                            api.fetchDeepLink(it, uri.toString())
                        }.map {
                            DeepLinkUriBuilder(it.link).build()
                        }.toMaybe()
                } ?: Maybe.empty()
    }
