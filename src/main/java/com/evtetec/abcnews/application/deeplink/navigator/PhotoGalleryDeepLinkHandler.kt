/*
 * Builds NewsArguments for photo and gallery links from the first path segment, the host and an
 * optional position query value, for the NewsNavigator given to the base factory. A link with
 * another host or no path segment gives null.
 */
package com.evtetec.abcnews.application.deeplink.navigator

import android.net.Uri
import com.evtetec.libdeeplink.execution.NavigatorFactory
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.Arguments.NewsArguments
import com.evtetec.navigation.NewsNavigator

/**
 * Handles deep links targeted at the photo/media gallery feature:
 *   [scheme]://photo/[identifier]?position=[position]
 *   [scheme]://gallery/[identifier]?position=[position]
 */
internal class PhotoGalleryDeepLinkHandler(
    photoGalleryViewerNavigator: NewsNavigator
) : NavigatorFactory<Arguments.NewsArguments, NewsNavigator>(photoGalleryViewerNavigator) {

    override fun matchDeepLink(deepLink: Uri): NewsArguments? {
        val path = deepLink.pathSegments
        val identifier = when {
            // Without a path segment there is no identifier to read, so [scheme]://photo returns
            // null even though its host matches.
            !path.isNullOrEmpty() && ("photo".equals(deepLink.host, ignoreCase = true) ||
                    "gallery".equals(deepLink.host, ignoreCase = true)) -> {
                // A missing parameter gives 0; an empty or non-numeric value parses to null and
                // the later fallback makes it 0, so ?position=4 gives 4 and ?position=abc gives 0.
                val position = when {
                    deepLink.queryParameterNames.contains("position") ->
                        deepLink.getQueryParameter("position")?.toIntOrNull()
                    else -> 0
                }
                // The host is passed as written: [scheme]://Photo/42/x gives identifier "42" and
                // host "Photo", and later segments are ignored.
                NewsArguments(deepLink.pathSegments[0], deepLink.host
                    ?: GALLERY, position ?: 0, false)
            }
            else -> null
        }
        return identifier
    }

    companion object {
        private const val GALLERY = "gallery"
    }
}
