/*
 * Keeps play-when-ready flags in a map keyed by video id. A null id is never stored and always
 * reads as true.
 */
package com.evtetec.media.ui.feature.core.playwhenready

class PlayWhenReadyStoreImpl(
    private val store: MutableMap<String, Boolean> = mutableMapOf()
) : PlayWhenReadyStore {

    override fun setPlayWhenReady(videoId: String?, playWhenReady: Boolean) {
        videoId?.let { video ->
            store[video] = playWhenReady
        }
    }

    // Only an explicitly stored false disables play-when-ready.
    override operator fun get(videoId: String?): Boolean =
        videoId == null || store[videoId] != false
}
