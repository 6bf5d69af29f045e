package com.evtetec.media.player.telx.analytics

import com.evtetec.media.player.MediaPlayer
import com.evtetec.media.player.creation.repository.manager.PlayerBindListener

/**
 * Copies the known courier sessions from one repository to another
 */
internal class CourierSessionTransfer(
    private val courierRepository: CourierRepository,
    private val copyMediaPlayerContext: Boolean = false
) : PlayerBindListener {
    /**
     * Order matters: the plugin is repointed before sendFinishEvent, so Finished goes out through
     * this repository's courier, which carries the copied sessions.
     */
    override fun onPlayerBound(mediaPlayer: MediaPlayer) {
        // Only the first session plugin among the cues is handled. If there is none, nothing
        // happens.
        val plugin = mediaPlayer.cues.filterIsInstance<SessionTelxAnalyticsPlugin>().firstOrNull()
            ?: return

        // The player context is copied only when both repositories hold a manager.
        if (copyMediaPlayerContext) {
            plugin.sessionCourierRepository.mediaPlayerBuilderContext?.let { playerContext ->
                courierRepository.mediaPlayerBuilderContext?.let { manager ->
                    manager.setPlayerContext(playerContext.getPlayerContext())
                }
            }
        }

        //Clear the sessions of the plugin's own repository
        plugin.sessionCourierRepository.setSessions(emptySet())

        //Copy back to the repo
        courierRepository.setSessions(plugin.sessions)

        //Point the plugin at the repo
        plugin.replaceCourierRepository(courierRepository)

        //Send the "finished" event
        plugin.sendFinishEvent()
    }
}
