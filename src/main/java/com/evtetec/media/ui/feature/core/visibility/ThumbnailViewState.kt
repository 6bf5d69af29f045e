/*
 * Holds the thumbnail shown flag and an optional image URL; it is hidden by default.
 */
package com.evtetec.media.ui.feature.core.visibility

data class ThumbnailViewState(
    val show: Boolean = false,
    val url: String? = null,
)
