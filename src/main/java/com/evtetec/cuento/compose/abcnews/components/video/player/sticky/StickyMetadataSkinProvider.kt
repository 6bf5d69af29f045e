/*
 * Supplies the sticky metadata skin through the PlayerSkinProvider contract. provideSkin looks a
 * skin up with findOrDefault, passing this provider. createSkin builds the default from the theme:
 * the title colour comes from the overflow-menu scheme and the style from the title text style.
 * The skinKey property reports the key string held in SKIN_KEY.
 */
package com.evtetec.cuento.compose.abcnews.components.video.player.sticky

import androidx.compose.runtime.Composable
import com.evtetec.media.ui.buildingblocks.theme.OverflowMenuColorScheme
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinColorScheme
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinProvider
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinShapes
import com.evtetec.media.ui.buildingblocks.theme.PlayerTextStyles
import com.evtetec.media.ui.buildingblocks.theme.StickyColorScheme
import com.evtetec.media.ui.buildingblocks.theme.findOrDefault

/**
 * Sticky-specific metadata skin provider
 * Only extracts title-related attributes
 */
object StickyMetadataSkinProvider : PlayerSkinProvider<StickyMetadataSkin> {

    private val SKIN_KEY = "sticky.metadataControl.skin"

    @Composable
    override fun provideSkin(): StickyMetadataSkin {
        // Passes the provider itself, so the lookup can use this object's skinKey and createSkin.
        return findOrDefault(StickyMetadataSkinProvider)
    }

    override val skinKey: String
        get() = SKIN_KEY

    override fun createSkin(
        colorScheme: PlayerSkinColorScheme,
        overflowColorScheme: OverflowMenuColorScheme,
        stickyColorScheme: StickyColorScheme,
        textStyles: PlayerTextStyles,
        shapes: PlayerSkinShapes,
    ): StickyMetadataSkin {
        // Only the colour and style are set here, so shouldEllipsize stays true and
        // messageMaxLines stays Int.MAX_VALUE from the data class defaults.
        return StickyMetadataSkin(
            titleColor = overflowColorScheme.onBackground,
            titleStyle = textStyles.titleStyle,
        )
    }

}
