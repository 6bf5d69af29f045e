package com.evtetec.media.plugin.helper

import com.evtetec.media.authentication.authorizer.model.AuthorizationPayload
import com.evtetec.media.datasource.model.MediaItem
import com.evtetec.media.playbacksession.model.PlaybackSession
import com.evtetec.media.player.configuration.model.Feature
import com.evtetec.media.plugin.PlayerPlugin

/**
 * name falls back to "undefined" unless overridden; playbackSession and configuration may arrive
 * null.
 */
interface PlayerPluginFactory {

    /**
     * The name of the plugin
     */
    val name: String
        get() = "undefined"

    /**
     * Create a player plugin from the provided factory
     *
     * @return The player plugin
     */
    fun createPlugin(
        mediaItem: MediaItem,
        authorizationPayload: AuthorizationPayload,
        playbackSession: PlaybackSession?,
        configuration: Feature?
    ): PlayerPlugin
}
