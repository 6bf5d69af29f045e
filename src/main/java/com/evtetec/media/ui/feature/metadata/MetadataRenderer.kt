package com.evtetec.media.ui.feature.metadata

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

/**
 * Used to render metadata.
 *
 * @see [MetadataConfiguration] render default metadata.
 */
interface MetadataRenderer {
    /**
     * Render metadata.
     *
     * @param position - The position of metadata.
     * @param playerViewState - Player view state that holds metadata.
     * @param showLogo - Show logo.
     * @param showOverflow - Show overflow.
     * @param modifier - Modify metadata.
     */
    @Composable fun Render(position: MetadataPosition, playerViewState: PlayerViewState, showLogo: Boolean, showOverflow: Boolean, modifier: Modifier)
}
