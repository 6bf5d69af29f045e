/*
 * Renders the player thumbnail as a Glide image on a black background, but only when the thumbnail
 * state exists, is marked to show and carries a non-empty url. Placeholder and error images come
 * from CoreResourceIds, and the image scales with the configured contentScale, which is Fit by
 * default.
 */
package com.evtetec.media.ui.feature.core.composables

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.composables.Control
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState
import com.evtetec.media.ui.feature.core.CoreResourceIds
import com.evtetec.media.ui.feature.core.visibility.thumbnailControlState

data class ThumbnailControl(val contentScale: ContentScale = ContentScale.Fit) : Control {
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    override fun Render(playerViewState: PlayerViewState, onControlClick: (Action2) -> Unit, modifier: Modifier) {
        // A null state makes the control emit nothing at all.
        val thumbnailState = playerViewState.thumbnailControlState()
        thumbnailState?.let { state ->
            if (state.show) {
                // A null or empty url draws nothing, so no black background appears either.
                state.url?.apply {
                    if (isNotEmpty()) {
                        GlideImage(
                            model = this,
                            contentDescription = null,
                            modifier = modifier.background(Color.Black),
                            contentScale = contentScale,
                            requestBuilderTransform = {
                                it.placeholder(CoreResourceIds.thumbnailPlaceholderId)
                                    .error(CoreResourceIds.thumbnailErrorId)
                            }
                        )
                    }
                }
            }
        }
    }
}
