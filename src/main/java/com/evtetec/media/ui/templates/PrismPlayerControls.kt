/*
 * Holds the finished control set that PrismPlayerControlsBuilder.build produces: ordered immutable
 * lists for transport, experience and navigation controls, plus single nullable slots that the
 * builder's reset leaves null.
 */
package com.evtetec.media.ui.templates

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import com.evtetec.media.ui.buildingblocks.composables.Control
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState
import com.evtetec.media.ui.feature.ads.AdControlRenderer
import com.evtetec.media.ui.feature.controls.transport.composables.ReplayControlRenderer
import com.evtetec.media.ui.feature.metadata.MetadataRenderer
import kotlinx.collections.immutable.ImmutableList

@Immutable
data class PrismPlayerControls(
    val transportControls: ImmutableList<Control>,
    val experienceControls: ImmutableList<Control>,
    val adControls: AdControlRenderer?,
    val learnMoreControl: Control?,
    val controlsGradient: @Composable (PlayerViewState, Modifier) -> Unit,
    val seekBarControl: ReplayControlRenderer?,
    val thumbnail: Control?,
    val errorControl: Control?,
    val navigationControls: ImmutableList<Control>,
    val metadataComponent: MetadataRenderer?,
    val informationControl: Control?
)
