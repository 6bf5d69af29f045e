/*
 * Defines the family of player lifecycle, playback, ad, cast and error events published as
 * TelxEvent instances. Each one passes its signpost id up to the shared base constructor. Because
 * the base is sealed, a when that dispatches on it can be checked for exhaustiveness by the
 * compiler. The subclasses declare no equals or hashCode, so they compare by identity. The nested
 * breadcrumb event is the exception: it is a standalone TelxEvent with late-initialized mutable
 * fields and its own value equality.
 */
package com.evtetec.dtci.cuento.telx.media.events

import com.evtetec.telx.TelxEvent

/**
 * signpostId is the only state every subclass shares; each subclass takes it as its last
 * constructor parameter and forwards it here.
 */
sealed class PlayerEventBase(
    val signpostId: String
) : TelxEvent {

    /*********************************
     *  Player   |
     **********************************/

    class PlayerReadyEvent(signpostId: String) : PlayerEventBase(signpostId)

    class PlayerPauseEvent(signpostId: String) : PlayerEventBase(signpostId)

    // playing
    class PlayerStartEvent(signpostId: String) : PlayerEventBase(signpostId)

    class PlayerStopEvent(signpostId: String) : PlayerEventBase(signpostId)

    /**
     * Bitrate, frame and startup figures are plain Longs with no range enforced here, so zero or
     * negative values pass through unchanged.
     */
    class PlayerBitrateEvent(
        val bitrate: Long,
        val averageBitrate: Long,

        val droppedFrames: Long,
        val fps: Long,
        val startUpTime: Long,
        signpostId: String
    ) : PlayerEventBase(signpostId)

    class PlayerResolutionEvent(
        val width: Int,
        val height: Int,
        signpostId: String
    ) : PlayerEventBase(signpostId)

    class PlayerFocusEvent(
        val inFocus: Boolean,
        signpostId: String
    ) : PlayerEventBase(signpostId)

    class PlayerStalledEvent(signpostId: String) : PlayerEventBase(signpostId)

    class PlayerCompletedEvent(signpostId: String) : PlayerEventBase(signpostId)

    class PlayerLoadEvent(signpostId: String) : PlayerEventBase(signpostId)

    class PlayerSkipEvent(signpostId: String) : PlayerEventBase(signpostId)

    class PlayerAdRollEvent(
        val adRollType: String?,
        signpostId: String
    ) : PlayerEventBase(signpostId)

    class PlayerMetadataEvent(
        val title: String?,
        val id: String?,
        val duration: Int?,
        val streamType: String?,
        val contentType: String?,
        val data: Map<String, Any>,
        signpostId: String
    ) : PlayerEventBase(signpostId)

    /**
     * percentage is stored as given rather than derived from position and duration, so nothing
     * here keeps the three consistent; PlayerProgressEvent below has the same shape.
     */
    class PlayerProgressUpdateEvent(
        val position: Int,
        val duration: Long,
        val percentage: Int,
        signpostId: String
    ) : PlayerEventBase(signpostId)

    class PlayerSizeEvent(
        val width: Int,
        val height: Int,
        signpostId: String
    ) : PlayerEventBase(signpostId)

    /**
     * isFailure is a separate flag, so carrying an Exception does not by itself mark the event as
     * a failure.
     */
    class PlayerFailureEvent(
        val error: Exception,
        val errorTitle: String,
        val isFailure: Boolean,
        val instrumentationCode: String,
        signpostId: String
    ) : PlayerEventBase(signpostId)

    /**
     * playerName is private, so only code inside this class can read it.
     */
    class PlayerAdBreakEvent(
        val adBreakId: String?,
        val adBreakTitle: String?,
        val adBreakDuration: Int,
        private val playerName: String,
        val adBreakDeliveryType: String?,
        val adRollType: String?,
        signpostId: String
    ) : PlayerEventBase(signpostId)

    /**
     * creativeUrl is private while streamUrl is public, and size is an optional pair of Ints.
     */
    class PlayerAdContentEvent(
        val adContentId: String?,
        val adContentCreative: String?,
        val adContentTitle: String?,
        val adContentDuration: Int,
        val adContentPosition: Int,
        val adRollType: String?,
        val adTechnology: String?,
        val adSystem: String?,
        val isAdSlateType: Boolean,
        val adFirstAdSystem: String?,
        val adFirstAdId: String?,
        val adFirstCreativeId: String?,
        val adStitcherName: String?,
        val assetName: String?,
        val mediaFileApiFramework: String?,
        val streamUrl: String?,
        private val creativeUrl: String?,
        val bitrate: Int?,
        val size: Pair<Int, Int>?,
        val data: Map<String, Any>,
        signpostId: String
    ) : PlayerEventBase(signpostId)

    class PlayerProgressEvent(
        val position: Int,
        val duration: Long,
        val percentage: Int,
        signpostId: String
    ) : PlayerEventBase(signpostId)

    class PlayerErrorEvent(
        val title: String?,
        val id: String?,
        val streamType: String?,
        val contentType: String?,
        val error: Exception,
        val adTag: String?,
        signpostId: String
    ) : PlayerEventBase(signpostId)

    /**
     * The byte array is kept as the given reference and, with no equals override, two events
     * holding equal bytes are still unequal.
     */
    class PlayerDataEvent(
        val owner: String,
        val data: ByteArray,
        signpostId: String
    ) : PlayerEventBase(signpostId)

    /**
     * Only isReplay, inAd and data are public; the title, id, duration, stream type and content
     * type are private to this class.
     */
    class PlayerStateEvent(
        val isReplay: Boolean,
        val inAd: Boolean,
        private val title: String?,
        private val id: String?,
        private val duration: Int?,
        private val streamType: String?,
        private val contentType: String?,
        val data: Map<String, Any>,
        signpostId: String
    ) : PlayerEventBase(signpostId)

    class PlayerCastEvent(
        val title: String?,
        val id: String?,
        val duration: Int?,
        val streamType: String?,
        val contentType: String?,
        val isCasting: Boolean,
        val data: Map<String, Any>,
        val currentPosition: Int,
        signpostId: String
    ) : PlayerEventBase(signpostId)

    class PlayerPositionEvent(
        val position: Int,
        signpostId: String
    ) : PlayerEventBase(signpostId)

    class PlayerSeekedEvent(
        val currentPosition: Int,
        signpostId: String
    ) : PlayerEventBase(signpostId)

    class PlayerSeekEvent(
        val position: Int,
        signpostId: String
    ) : PlayerEventBase(signpostId)

    class PlayerCurrentPositionEvent(
        val currentPosition: Int,
        signpostId: String
    ) : PlayerEventBase(signpostId)

    /**
     * Unlike its siblings, this does not extend PlayerEventBase; it implements TelxEvent directly
     * and is built empty, with signpostId and id assigned afterwards.
     */
    class PlayerCreationBreadcrumbEvent : TelxEvent {

        // Both fields must be set before equals, hashCode or toString runs, since reading an unset
        // lateinit property throws UninitializedPropertyAccessException.
        lateinit var signpostId: String
        lateinit var id: String

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PlayerCreationBreadcrumbEvent) return false

            if (signpostId != other.signpostId) return false
            if (id != other.id) return false

            return true
        }

        // Yields 31 * signpostId.hashCode() + id.hashCode(), so changing either field after the
        // event is placed in a hash set or map changes its hash.
        override fun hashCode(): Int {
            var result = signpostId.hashCode()
            result = 31 * result + id.hashCode()
            return result
        }

        override fun toString(): String {
            return "PlayerCreationBreadcrumbEvent(signpostId=$signpostId, id=$id)"
        }
    }
}
