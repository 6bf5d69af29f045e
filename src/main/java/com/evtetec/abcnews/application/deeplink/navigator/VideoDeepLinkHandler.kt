/*
 * Turns video-host deep links into PlayerArguments: the first path segment is the video id, query
 * parameters supply start type, container, byline and flags, and those parameters decide where the
 * player shows. Any other host, or no path, yields null.
 */
package com.evtetec.abcnews.application.deeplink.navigator

import android.net.Uri
import com.evtetec.extension.collections.elementAfterFirstMatch
import com.evtetec.libdeeplink.execution.NavigatorFactory
import com.evtetec.media.video.model.PlayerLocation
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.Arguments.PlayerArguments
import com.evtetec.navigation.PlayerNavigator
import java.util.Locale

class VideoDeepLinkHandler(
    extendedPlayerNavigator: PlayerNavigator
) : NavigatorFactory<Arguments.PlayerArguments, PlayerNavigator>(extendedPlayerNavigator) {

    override fun matchDeepLink(deepLink: Uri): PlayerArguments? {
        return when {
            "video".equals(deepLink.host, ignoreCase = true) -> {
                when {
                    deepLink.pathSegments.isNullOrEmpty() -> null
                    else -> {
                        // A missing start_type becomes manual, lowercased with a fixed English
                        // locale so the default does not depend on the device language.
                        val startType: String = deepLink.getQueryParameter("start_type")
                                ?: "MANUAL".lowercase(Locale.ENGLISH)
                        val containerId = deepLink.getQueryParameter("container_id")
                        val containerByline = deepLink.getQueryParameter("container_byline")
                        // toBoolean on a nullable string is true only for true in any case, so a
                        // missing, empty or other value gives false.
                        val playerSync = deepLink.getQueryParameter("player_sync").toBoolean()
                        val articleEnterFullscreen = deepLink.getQueryParameter("article_enter_fullscreen").toBoolean()
                        // PLAYLIST is chosen only when all three are absent; an empty
                        // container_id= still counts as present, so video/1?container_id= gives
                        // FEATURE, as does video/1?player_sync=true.
                        val playerLocation = when {
                            containerId == null && containerByline == null && !playerSync -> PlayerLocation.PLAYLIST
                            else -> PlayerLocation.FEATURE
                        }
                        return PlayerArguments(
                            videoId = deepLink.pathSegments[0],
                            playlistId = deepLink.pathSegments.elementAfterFirstMatch { it.isPlaylist() },
                            videoStartType = startType,
                            containerId = containerId,
                            bylineId = containerByline,
                            enablePlayerSync = playerSync,
                            articleEnteringFullscreen = articleEnterFullscreen,
                            playerLocation = playerLocation.location
                        )
                    }
                }
            }
            else -> null
        }
    }

    /**
     * Matches only the exact lowercase segment playlist and is the test handed to
     * elementAfterFirstMatch for the playlist id.
     */
    private fun String.isPlaylist() = this == "playlist"
}
