package com.evtetec.media.ui.feature.metadata

/**
 * Represents the UI state of metadata.
 *
 * @property tags - Tags.
 * @property subtitle - Subtitle.
 * @property title - Title.
 * @property shareUrl - Share URL.
 * @property logoUrl - Logo image URL.
 *
 */
data class MetadataViewState(
    val title: String? = null,
    val subtitle: String? = null,
    val tags: String? = null,
    val shareUrl: String? = null,
    val logoUrl: String? = null
)
