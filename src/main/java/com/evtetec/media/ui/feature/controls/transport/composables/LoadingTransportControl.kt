/*
 * Draws a circular progress spinner on a round, tinted backdrop, but only while the player view
 * state reports loading; otherwise Render emits nothing. Colors and sizes come from a
 * LoadingTransportSkin fetched through the injected skin provider, which defaults to
 * LoadingTransportSkinProvider. Equality depends on class alone.
 */
package com.evtetec.media.ui.feature.controls.transport.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.composables.Control
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinProvider
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

class LoadingTransportControl(
    private val skinProvider: PlayerSkinProvider<LoadingTransportSkin> = LoadingTransportSkinProvider
): Control {

    /**
     * The [Control] interface requires a `Render` function.
     * Shows a circular progress indicator while the player is loading.
     */
    @Composable
    override fun Render(
        playerViewState: PlayerViewState,
        onControlClick: (Action2) -> Unit,
        modifier: Modifier
    ) {
        // Read on each recomposition, so when loading turns false the whole Box leaves the
        // composition.
        val isLoading = playerViewState.player.isLoading

        if (isLoading) {
            val skin = skinProvider.provideSkin()

            // Modifier order matters: size fixes the outer box, padding then insets it, and
            // background draws only inside the padding. With a size of 48 dp and padding of 4 dp,
            // the circle is 40 dp across.
            Box(
                modifier = modifier.size(skin.size).padding(skin.padding)
                .background(
                    color = skin.backgroundColor,
                    shape = CircleShape
                )
                    ,
                contentAlignment = Alignment.Center
            ) {
                // Sized with a fresh Modifier rather than the caller's, so outside modifiers apply
                // only to the Box.
                CircularProgressIndicator(
                    modifier = Modifier.size(skin.indicatorSize),
                    color = skin.indicatorColor,
                    trackColor = skin.trackColor,
                    strokeWidth = skin.strokeWidth
                )
            }
        }
    }

    /**
     * Override [equals]. Every [LoadingTransportControl] is considered the same.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means an instance of a subclass never equals a plain instance.
        if (javaClass != other?.javaClass) return false
        return true
    }

    /**
     * Override [hashCode]. Every [LoadingTransportControl] produces the same hash.
     */
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
