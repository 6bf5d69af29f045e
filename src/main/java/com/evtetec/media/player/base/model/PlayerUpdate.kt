/*
 * Closed set of player update outcomes: new metadata with optional extra data keyed by any object,
 * an error, or no update.
 */
package com.evtetec.media.player.base.model

import com.evtetec.media.plugin.model.MediaSession

sealed class PlayerUpdate {
    data class MetadataUpdate(
        val mediaSession: MediaSession,
        val extraData: Map<Any, Map<String, Any>>?
    ) : PlayerUpdate()

    data class Error(val exception: Exception) : PlayerUpdate()
    object NoUpdate : PlayerUpdate()
}
