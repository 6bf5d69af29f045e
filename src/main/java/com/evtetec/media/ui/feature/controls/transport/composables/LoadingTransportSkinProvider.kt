package com.evtetec.media.ui.feature.controls.transport.composables

import com.evtetec.media.ui.buildingblocks.theme.OverflowMenuColorScheme
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinColorScheme
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinProvider
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinShapes
import com.evtetec.media.ui.buildingblocks.theme.PlayerTextStyles
import com.evtetec.media.ui.buildingblocks.theme.StickyColorScheme

/**
 * Default skin provider for LoadingTransportControl. Of all the createSkin arguments, only
 * colorScheme.onPrimary is read. Size, stroke, padding and the other colors come from
 * LinearSeekBarDefaults.
 */
object LoadingTransportSkinProvider: PlayerSkinProvider<LoadingTransportSkin> {

    /**
     * Returns the corresponding skin key.
     */
    override val skinKey: String
        get() = "base.loadingControl"

    /**
     * Create the [LoadingTransportSkin] from the given information.
     * Only the indicator color is taken from the color scheme; the rest keeps its defaults.
     */
    override fun createSkin(
        colorScheme: PlayerSkinColorScheme,
        overflowColorScheme: OverflowMenuColorScheme,
        stickyColorScheme: StickyColorScheme,
        textStyles: PlayerTextStyles,
        shapes: PlayerSkinShapes
    ) = LoadingTransportSkin(
        indicatorColor = colorScheme.onPrimary
    )
}
