/*
 * Holds one player's current MediaPlayerContext, starting from fixed defaults plus the given
 * player version and the device orientation. getPlayerContext first updates the stored orientation
 * if the device has turned since the last read. setPlayerContext replaces the whole context, and
 * setStartType replaces it with a copy that changes only the start type.
 */
package com.evtetec.dtci.cuento.telx.media

import android.content.Context
import android.content.res.Configuration
import com.evtetec.dtci.cuento.telx.media.events.PictureInPictureOrigin

class MediaPlayerManager constructor(
    private val appContext: Context,
    playerVersion: String
) {
    /**
     * isLandscape can run during construction because it needs only appContext, which is already
     * assigned as a constructor property.
     */
    private var playerContext: MediaPlayerContext = MediaPlayerContext(
        bingeCount = 1,
        orientation = if (isLandscape()) "landscape" else "portrait",
        savedListContent = false,
        isMuted = false,
        pathAuth = false,
        mvpd = "NA",
        startType = PlayerStartType.MANUAL,
        playerName = "ExoPlayer",
        playerVersion = playerVersion,
        origin = "fullscreen",
        adobePlayerName = "Unified_TMS",
        authorized = false,
        player = "unifiedplayer",
        videoResolution = "NA",
        pictureInPictureOrigin = PictureInPictureOrigin.NO_PIP,
        isLiveVideo = false,
        isStickyPlayer = false
    )

    private fun isLandscape() =
        appContext.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    fun getPlayerContext(): MediaPlayerContext {
        val orientation = if (isLandscape()) "landscape" else "portrait"
        // the orientation can change after the context was created, so it is
        // refreshed on demand rather than only at creation
        if (playerContext.orientation != orientation)
            playerContext = playerContext.copy(orientation = orientation)
        return playerContext
    }

    fun setPlayerContext(context: MediaPlayerContext) {
        playerContext = context
    }

    fun setStartType(startType: PlayerStartType) {
        // The copy keeps every other field, including the orientation stored at the last read.
        setPlayerContext(playerContext.copy(startType = startType))
    }
}
