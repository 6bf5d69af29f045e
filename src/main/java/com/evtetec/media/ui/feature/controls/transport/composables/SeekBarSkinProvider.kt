/*
 * Builds the seek bar's SeekBarSkin by mapping the player color scheme and caption text style onto
 * the slider, track, ad and progress text fields. The thumb and the active track both take
 * primary, so they share one color. inactiveAdColor is fixed to transparent whatever the scheme.
 * The overflow and sticky schemes and the shapes are accepted but never read.
 */
package com.evtetec.media.ui.feature.controls.transport.composables

import androidx.compose.ui.graphics.Color
import com.evtetec.media.ui.buildingblocks.theme.OverflowMenuColorScheme
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinColorScheme
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinProvider
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinShapes
import com.evtetec.media.ui.buildingblocks.theme.PlayerTextStyles
import com.evtetec.media.ui.buildingblocks.theme.StickyColorScheme

// Provides the [SeekBarSkin] under its skin key.
object SeekBarSkinProvider : PlayerSkinProvider<SeekBarSkin> {
    /**
     * A getter over a constant, so every read yields the same key.
     */
    override val skinKey: String
        get() = "base.seekBarControl"

    /**
     * Create the [SeekBarSkin] from the given color scheme and text styles.
     * The slider corner radius keeps its default.
     */
    override fun createSkin(
        colorScheme: PlayerSkinColorScheme,
        overflowColorScheme: OverflowMenuColorScheme,
        stickyColorScheme: StickyColorScheme,
        textStyles: PlayerTextStyles,
        shapes: PlayerSkinShapes
    ) = SeekBarSkin(
        sliderThumbColor = colorScheme.primary,
        inactiveTrackColor = colorScheme.secondary,
        activeTrackColor = colorScheme.primary,
        inactiveAdColor = Color.Transparent,
        activeAdColor = colorScheme.onSecondary,
        progressTextColor = colorScheme.onPrimary,
        progressTextStyle = textStyles.captionStyle
    )
}
