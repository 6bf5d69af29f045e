package com.evtetec.media.player.thumbnail

/**
 * Stateless object; unregister accepts any listener, any number of times, with no effect.
 */
object ThumbnailRegistry {
    fun unregister(listener: ThumbnailListener) {
        // This function is a no-op.
    }
}
