package com.evtetec.media.ui.buildingblocks.actions

import com.evtetec.media.common.analytics.PlaybackStartReason
import com.evtetec.media.common.error.MediaException
import com.evtetec.media.player.MediaPlayer

/**
 * Actions exchanged between the media player and the container that hosts it.
 */
sealed class PlayerActions : Action2 {

    /**
     * Emitted when a player instance is bound to the container.
     *
     * @property player the bound player
     */
    data class AttachPlayer(val player: MediaPlayer) : PlayerActions()

    /**
     * Emitted when the player instance is unbound from the container.
     */
    data object DetachPlayer : PlayerActions()

    /**
     * When emitted, the underlying UI will deactivate.
     *
     * @property reason why the UI is deactivated
     */
    data class Deactivate(val reason: DismissReason) : PlayerActions()

    /**
     * Carries no data. As a data object, every emission is the same instance and compares equal,
     * so one Loop cannot be told apart from another.
     */
    data object Loop : PlayerActions()

    /**
     * When emitted, the underlying UI will activate.
     */
    data object Activate : PlayerActions()

    /**
     * Load content action to tell the player to load the provided media ID.
     *
     * @property playerId player ID
     * @property videoId media/video ID
     * @property videoType the type of video you are trying to load.
     * @property videoParams e.g. startPosition, etc
     * @property startType why the player was started/launched
     * @property playWhenReady whether playback starts automatically
     * @property playerLocation where the player is placed
     */
    data class LoadContent(
        val playerId: String,
        val videoId: String,
        val videoType: String,
        val videoParams: Map<String, Any>,
        val startType: PlaybackStartReason = PlaybackStartReason.MANUAL,
        val playWhenReady: Boolean? = true,
        val playerLocation: String? = null
    ) : PlayerActions()

    /**
     * When emitted, we should reload the current video (see [LoadContent])
     */
    data class Reload(val playWhenReady: Boolean) : PlayerActions()

    /**
     * When emitted, the player should be released.
     *
     * @property keepAlive whether the player is kept alive
     */
    data class Release(val keepAlive: Boolean = false) : Action2

    /**
     * Emitted when the current program has changed.
     */
    data class ProgramChanged(val programId: String) : PlayerActions()

    /**
     * Emitted with a content ID, separate from ProgramChanged's program ID. As a data class, two
     * emissions with the same ID are equal, so any consumer that skips equal consecutive values
     * would see only the first.
     */
    data class ContentChanged(val contentId: String) : PlayerActions()

    /**
     * Emitted when the player finishes a piece of content.
     */
    data object Completed : PlayerActions()

    /**
     * Emitted when the bounds of the player change.
     */
    data class PlayerSizeChanged(val left: Int, val top: Int, val right: Int, val bottom: Int) : PlayerActions()

    /**
     * Enables or disables crop scaling.
     */
    data class ScaleType(val enableCrop: Boolean) : PlayerActions()

    /**
     * Used to update whether or not we should pause video playback on deactivation
     */
    data class UpdateDeactivation(val shouldPause: Boolean) : PlayerActions()

    /**
     * Updates the current media ID.
     */
    data class UpdateMediaId(val mediaId: String?) : PlayerActions()

    /**
     * Emitted when whether the content can be cast changes.
     */
    data class CastAvailable(val canCast: Boolean) : PlayerActions()

    /**
     * Turns the local player's controls on (not casting) or off (casting).
     */
    data class SetLocalControls(val enabled: Boolean) : PlayerActions()

    /**
     * Emitted when the player reports an error.
     *
     * @property mediaException error
     */
    data class PlayerError(
        val mediaException: MediaException
    ) : PlayerActions()
}
