package com.evtetec.dtci.cuento.telx.media

import com.evtetec.dtci.cuento.telx.media.events.PictureInPictureOrigin

/**
 * Immutable, so update it with copy. isStickyPlayer comes after two defaulted fields but has no
 * default, so callers that skip those defaults must pass it by name.
 */
data class MediaPlayerContext(
    /** The count of streams in a "binge session" */
    val bingeCount: Int,
    /** The current orientation of the player */
    val orientation: String,
    /** True if this video is a member of a saved list. */
    val savedListContent: Boolean,
    /** True if the video was started muted. Otherwise, false. */
    val isMuted: Boolean,
    /** True if the user is authenticated. Otherwise, false. */
    val pathAuth: Boolean,
    /** The user's MVPD (multi video programming distributor). */
    val mvpd: String,
    /** The start type of the player */
    val startType: PlayerStartType,
    /** The player name. */
    val playerName: String,
    /** The player version. */
    val playerVersion: String,
    /** A string representing the displayed location of the media. */
    val origin: String,
    /** The Adobe Player name. */
    val adobePlayerName: String,
    /** True if is authorized or false otherwise */
    val authorized: Boolean,
    /** The player in use */
    val player: String,
    /** The video resolution */
    val videoResolution: String,
    /** The origin of picture in picture */
    val pictureInPictureOrigin: PictureInPictureOrigin,
    /** True if the stream is live, false otherwise */
    val isLiveVideo: Boolean,
    /** The view type of the media page */
    val mediaPageViewType: String = "none",
    /**
     * Specifies which kits, if any, should be disabled for a particular video.
     */
    val disabledKits: DisabledKits? = null,
    /** True if this is the sticky player instance */
    val isStickyPlayer: Boolean,
    /** How the current stream of a binge session was reached; null for the first one */
    val bingeSource: BingeSource? = null
)
