/*
 * Shows the player's clip title as one Text, styled by a StickyMetadataSkin. Nothing is drawn when
 * the metadata state has no title.
 */
package com.evtetec.cuento.compose.abcnews.components.video.player.sticky

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState
import com.evtetec.media.ui.feature.metadata.metadataControlState

/**
 * Sticky-specific metadata component
 *
 * Shows ONLY the clip title.
 * Does NOT show description, series name, or other metadata.
 */
@Composable
fun StickyMetadata(
    state: PlayerViewState,
    skin: StickyMetadataSkin,
    modifier: Modifier = Modifier,
) {

    val metaDataControlState = state.metadataControlState

    // A null title emits no Text at all, so the modifier passed in is not applied to anything.
    metaDataControlState.title?.let { title ->
        Text(
            text = title,
            modifier = modifier,
            color = skin.titleColor,
            overflow = when (skin.shouldEllipsize) {
                // With the skin's default messageMaxLines of Int.MAX_VALUE the title wraps without
                // limit, so ellipsis or clipping only shows once a skin sets a smaller line count.
                true -> TextOverflow.Ellipsis
                false -> TextOverflow.Clip
            },
            maxLines = skin.messageMaxLines,
            style = skin.titleStyle,
        )
    }

}
