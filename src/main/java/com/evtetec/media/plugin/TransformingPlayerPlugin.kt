/*
 * Wraps metadataUpdate so that subclasses, through onMediaSession, receive extra data already
 * flattened by the supplied transform function.
 */
package com.evtetec.media.plugin

import com.evtetec.media.plugin.model.MediaSession

open class TransformingPlayerPlugin(
    private val transformData: (Map<Any, Map<String, Any>>) -> Map<String, Any>?,
) : PlayerPlugin {

    open fun onMediaSession(mediaSession: MediaSession, extraData: Map<String, Any>, isInitial: Boolean) {
        // noop
    }

    final override fun metadataUpdate(mediaSession: MediaSession, extraData: Map<Any, Map<String, Any>>?, isInitial: Boolean) {
        // Null input becomes an empty map before the transform runs, and a null transform result
        // also becomes an empty map.
        val extra = transformData(extraData ?: mapOf())
        onMediaSession(mediaSession, extra ?: mapOf(), isInitial)
    }
}
