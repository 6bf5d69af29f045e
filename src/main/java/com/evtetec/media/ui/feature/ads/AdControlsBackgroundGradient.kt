/*
 * Draws the dimming layer behind the player and ad controls. A 60%-opaque black fill appears while
 * regular controls or an error control are visible. During an ad whose controls are shown, two
 * stacked equal-height bands darken the top and bottom edges. The two conditions are independent:
 * either alone draws its own layer, both together stack, and with neither nothing is emitted.
 */
package com.evtetec.media.ui.feature.ads

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

@Composable
fun AdControlsBackgroundGradient(
    state: PlayerViewState,
    modifier: Modifier = Modifier
) {
    val shouldDrawBackground = state.player.showControls || state.hasErrorControl
    val shouldDrawGradient = state.player.adState.isInAd && state.player.adState.showAdControls
    if (shouldDrawBackground || shouldDrawGradient) {
        // With only the gradient needed, the caller's modifier passes through unchanged, so the
        // Box has no fill of its own behind the bands.
        val containerModifier = if (shouldDrawBackground) {
            modifier.background(Color.Black.copy(alpha = 0.6f))
        } else {
            modifier
        }

        Box(
            modifier = containerModifier,
            contentAlignment = Alignment.TopStart
        ) {
            if (shouldDrawGradient) {
                // Fades from black at the top and bottom edges towards the transparent middle
                val gradientSize = with(LocalDensity.current) { 50.dp.toPx() }
                // Each band has weight 1f, so the two split the Column's height equally.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The gradient's endY is in pixels, hence the density conversion: at density 3
                    // the top band goes from black at its top edge to transparent 150 px down and
                    // stays transparent below that.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .background(
                                Brush.verticalGradient(
                                    colors = listOf(Color.Black, Color.Transparent),
                                    endY = gradientSize,
                                )
                            )
                    )
                    // Here startY is measured from this lower band's own top and endY is left at
                    // its default, so the band stays transparent for 50 dp and then darkens to
                    // black at its bottom edge; with a 400 px band at density 3, it is clear down
                    // to 150 px and fades over the last 250 px.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .background(
                                Brush.verticalGradient(
                                    colors = listOf(Color.Transparent, Color.Black),
                                    startY = gradientSize,
                                )
                            )
                    )
                }
            }
        }
    }
}
