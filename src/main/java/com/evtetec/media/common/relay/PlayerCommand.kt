/*
 * Defines the commands sent to players, mostly addressed by playerId. Each case is a data class
 * with value equality, except ToggleControls, which writes its equality by hand.
 */
package com.evtetec.media.common.relay

import com.evtetec.media.common.analytics.PlaybackStartReason

sealed class PlayerCommand {
    data class EnableSkipControls(
        val playerId: String,
        val skipNextEnabled: Boolean,
        val skipPreviousEnabled: Boolean
    ) : PlayerCommand()

    data class ExitPresentationMode(val playerId: String) : PlayerCommand()

    data class Pause(val playerId: String) : PlayerCommand()

    data class PauseOthers(val playerId: String) : PlayerCommand()

    /**
     * Only playerId, mediaId and type are required. The defaults give a manual start with skip
     * controls off, no params and a bingeCount of 1.
     */
    data class PlayContent(
        val playerId: String,
        val mediaId: String,
        val type: String,
        val params: Map<String, Any> = emptyMap(),
        val skipNextEnabled: Boolean = false,
        val skipPreviousEnabled: Boolean = false,
        val startType: PlaybackStartReason = PlaybackStartReason.MANUAL,
        val bingeCount: Int = 1
    ) : PlayerCommand()

    class ToggleControls protected constructor() : PlayerCommand() {
        /**
         * The setter is private, so the value can't be changed from outside this class and stays
         * null unless set within it.
         */
        var playerId: String? = null
            private set
        var isEnabled: Boolean = false
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToggleControls) return false
            if (playerId != other.playerId) return false
            return isEnabled == other.isEnabled
        }

        /**
         * Hashes the same two fields that equals compares, using a multiplier of 31. The !! throws
         * if playerId is still null.
         */
        override fun hashCode(): Int = playerId!!.hashCode() * 31 + isEnabled.hashCode()

        override fun toString(): String = "ToggleControls(playerId=$playerId, isEnabled=$isEnabled)"
    }

    data class ToggleMuteAudio(val playerId: String, val isMuted: Boolean) : PlayerCommand()

    /**
     * This is the only command here that carries no playerId.
     */
    data class TogglePictureInPictureMode(val isInPictureInPictureMode: Boolean) : PlayerCommand()
}
