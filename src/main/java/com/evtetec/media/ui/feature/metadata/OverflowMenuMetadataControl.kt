/*
 * Shows the metadata feature state inside the overflow menu as a column of up to three centered
 * lines: title, subtitle and tags, in that order. Each line takes its color and style from the
 * skin provided by OverflowMetadataStyle, and a null field leaves its line out.
 */
package com.evtetec.media.ui.feature.metadata

import com.evtetec.media.ui.feature.metadata.model.MetadataSkin
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.composables.Control
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

/**
 * Metadata that exists within the Overflow Menu.
 *
 */
class OverflowMenuMetadataControl : Control {
    @Composable
    override fun Render(playerViewState: PlayerViewState, onControlClick: (Action2) -> Unit, modifier: Modifier) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The provided skin must be a MetadataSkin, otherwise this cast throws
            // ClassCastException during rendering.
            val skin = OverflowMetadataStyle.provideSkin() as MetadataSkin
            val state = playerViewState.metadataControlState
            if (state.title != null) {
                // Modifier.align overrides the column's Alignment.Start for this child, and
                // TextAlign.Center centers wrapped lines inside the text.
                MetadataText(state.title, Modifier.align(Alignment.CenterHorizontally), TextAlign.Center, skin.titleColor, skin.titleStyle)
            }

            if (state.subtitle != null) {
                MetadataText(state.subtitle, Modifier.align(Alignment.CenterHorizontally), TextAlign.Center, skin.subtitleColor, skin.subtitleStyle)
            }

            if (state.tags != null) {
                MetadataText(state.tags, Modifier.align(Alignment.CenterHorizontally), TextAlign.Center, skin.tagsColor, skin.tagsStyle)
            }
        }
    }
}
