/*
 * Builds the seek bar's skin from theme inputs under a fixed key. Only the primary and onPrimary
 * colors and the label text style come from the theme; both shapes are fixed here.
 */
package com.evtetec.media.ui.feature.controls.transport.composables

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import com.evtetec.media.ui.buildingblocks.theme.OverflowMenuColorScheme
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinColorScheme
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinProvider
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinShapes
import com.evtetec.media.ui.buildingblocks.theme.PlayerTextStyles
import com.evtetec.media.ui.buildingblocks.theme.StickyColorScheme

object LinearSeekBarSkinProvider : PlayerSkinProvider<LinearSeekBarSkin> {
    override val skinKey: String = "base.linearSeekBarControl"

    /**
     * overflowColorScheme, stickyColorScheme and shapes must appear to match the interface
     * signature but do not affect the result, so changing them leaves the skin unchanged.
     */
    override fun createSkin(
        colorScheme: PlayerSkinColorScheme,
        overflowColorScheme: OverflowMenuColorScheme,
        stickyColorScheme: StickyColorScheme,
        textStyles: PlayerTextStyles,
        shapes: PlayerSkinShapes,
    ): LinearSeekBarSkin = LinearSeekBarSkin(
        sliderBackgroundColor = colorScheme.primary,
        sliderBarShape = RoundedCornerShape(10.dp),
        sliderThumbShape = CircleShape,
        liveTextColor = colorScheme.onPrimary,
        liveTextStyle = textStyles.labelStyle,
    )
}
