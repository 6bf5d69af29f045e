/*
 * Holds the non-null text, placement and alignment for an overlay, with an optional action title.
 */
package com.evtetec.model.media

import androidx.compose.runtime.Immutable

@Immutable
data class MediaOverlayContent(
        val title: String,
        val subtitle: String,
        val overlayPosition: OverlayPosition,
        val overlayTextAlignment: TextAlignment,
        val actionTitle: String? = null
)
