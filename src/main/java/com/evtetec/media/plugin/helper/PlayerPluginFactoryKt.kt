/*
 * Wraps an existing plugin instance in a factory whose createPlugin ignores all of its arguments
 * and returns that same instance on every call.
 */
package com.evtetec.media.plugin.helper

import com.evtetec.media.authentication.authorizer.model.AuthorizationPayload
import com.evtetec.media.datasource.model.MediaItem
import com.evtetec.media.playbacksession.model.PlaybackSession
import com.evtetec.media.player.configuration.model.Feature
import com.evtetec.media.plugin.PlayerPlugin

/**
 * The factory keeps the interface's default name of undefined.
 */
fun asFactory(playerPlugin: PlayerPlugin): PlayerPluginFactory {
    return object : PlayerPluginFactory {
        override fun createPlugin(
            mediaItem: MediaItem,
            authorizationPayload: AuthorizationPayload,
            playbackSession: PlaybackSession?,
            configuration: Feature?
        ) = playerPlugin
    }
}
