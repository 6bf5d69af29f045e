/*
 * Contract for a per-video play-when-ready flag, keyed by a nullable video id.
 */
package com.evtetec.media.ui.feature.core.playwhenready

interface PlayWhenReadyStore {

    fun setPlayWhenReady(videoId: String?, playWhenReady: Boolean)

    operator fun get(videoId: String?): Boolean
}
