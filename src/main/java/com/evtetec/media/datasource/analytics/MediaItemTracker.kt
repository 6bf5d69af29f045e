package com.evtetec.media.datasource.analytics

import com.evtetec.media.common.analytics.ErrorListener
import com.evtetec.media.datasource.model.MediaItem

/**
 * This interface is used to pass information to the analytics library regarding media items and errors retrieved
 * by the DataSource
 *
 */
interface MediaItemTracker : ErrorListener {

    /**
     * Will be invoked with media context analytics information.
     *
     * @param mediaItem [MediaItem] metadata for tracking
     */
    fun trackMediaItem(mediaItem: MediaItem)

    /**
     * Will be invoked with media context analytics information.
     *
     * @param playbackIdentifier [String] value to identify the playback stream.
     */
    fun trackPlaybackIdentifier(playbackIdentifier: String?)
}
