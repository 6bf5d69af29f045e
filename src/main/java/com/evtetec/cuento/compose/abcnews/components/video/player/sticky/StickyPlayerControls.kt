package com.evtetec.cuento.compose.abcnews.components.video.player.sticky

import androidx.compose.runtime.Immutable
import com.evtetec.media.ui.buildingblocks.composables.Control
import com.evtetec.media.ui.feature.ads.AdControlRenderer
import kotlinx.collections.immutable.ImmutableList

/**
 * Container for all sticky player controls.
 *
 * Returned by [rememberStickyPlayerControls].
 */
@Immutable
data class StickyPlayerControls(
    val playerControls: ImmutableList<Control>,
    val sideControls: ImmutableList<Control>,
    val adControls: AdControlRenderer?,
    val learnMoreControl: Control?,
    val thumbnail: Control?,
    val errorControl: Control?,
    val metadataComponent: Control?
)
