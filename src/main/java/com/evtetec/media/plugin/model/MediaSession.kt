/*
 * Describes the current media given to metadataUpdate, where only signpostId, duration and
 * isCasting are non-null.
 */
package com.evtetec.media.plugin.model

data class MediaSession(
    val signpostId: String,
    val title: String?,
    val id: String?,
    val duration: Int,
    val streamType: String?,
    val contentType: String?,
    val assetId: String?,
    val isCasting: Boolean,
)
