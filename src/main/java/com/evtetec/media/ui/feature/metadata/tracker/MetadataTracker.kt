package com.evtetec.media.ui.feature.metadata.tracker

/**
 * Expose metadata for tracking
 */
public interface MetadataTracker {

    /**
     * Current track title
     */
    public fun trackTitle(title: String)

    /**
     * Current track name
     */
    public fun trackName(name: String)

    /**
     * Current track id
     */
    public fun trackId(id: String)
}
