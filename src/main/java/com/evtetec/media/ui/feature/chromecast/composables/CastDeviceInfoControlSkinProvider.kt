/*
 * Builds the skin for the device-name label from the shared theme inputs, using the color scheme's
 * onPrimary color for the text and the caption style for its typography.
 */
package com.evtetec.media.ui.feature.chromecast.composables

import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinColorScheme
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinProvider
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinShapes
import com.evtetec.media.ui.buildingblocks.theme.OverflowMenuColorScheme
import com.evtetec.media.ui.buildingblocks.theme.StickyColorScheme
import com.evtetec.media.ui.buildingblocks.theme.PlayerTextStyles

object CastDeviceInfoControlSkinProvider : PlayerSkinProvider<CastDeviceInfoControlSkin> {

    /**
     * Constant key returned through the skinKey getter to identify this skin.
     */
    private const val SKIN_ID = "base.cast.device.info.control"

    override val skinKey get() = SKIN_ID

    override fun createSkin(
        colorScheme: PlayerSkinColorScheme,
        overflowColorScheme: OverflowMenuColorScheme,
        stickyColorScheme: StickyColorScheme,
        textStyles: PlayerTextStyles,
        shapes: PlayerSkinShapes
    ): CastDeviceInfoControlSkin {
        // Only colorScheme and textStyles are read here, so the overflow, sticky and shape inputs
        // do not affect the result.
        return CastDeviceInfoControlSkin(
            color = colorScheme.onPrimary,
            style = textStyles.captionStyle
        )
    }
}
