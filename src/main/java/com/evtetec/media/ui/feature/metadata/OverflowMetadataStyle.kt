/*
 * Builds the metadata skin used in the overflow menu and registers it under a fixed skin key.
 * createSkin derives every color and style from the overflow menu scheme and the shared text
 * styles, while provideSkin delegates to findOrDefault.
 */
package com.evtetec.media.ui.feature.metadata

import androidx.compose.runtime.Composable
import com.evtetec.media.ui.buildingblocks.theme.OverflowMenuColorScheme
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkin
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinColorScheme
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinProvider
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinShapes
import com.evtetec.media.ui.buildingblocks.theme.PlayerTextStyles
import com.evtetec.media.ui.buildingblocks.theme.StickyColorScheme
import com.evtetec.media.ui.buildingblocks.theme.findOrDefault
import com.evtetec.media.ui.feature.metadata.model.MetadataSkin

object OverflowMetadataStyle : PlayerSkinProvider<PlayerSkin> {
    override val skinKey: String = "base.overflowMetadataControl"

    override fun createSkin(
        colorScheme: PlayerSkinColorScheme,
        overflowColorScheme: OverflowMenuColorScheme,
        stickyColorScheme: StickyColorScheme,
        textStyles: PlayerTextStyles,
        shapes: PlayerSkinShapes
    ): MetadataSkin {
        // Title, subtitle and tags all take overflowColorScheme.onBackground and
        // textStyles.titleStyle, so the three render alike. The color scheme, sticky scheme and
        // shapes passed in are not read.
        return MetadataSkin(
            titleColor = overflowColorScheme.onBackground,
            titleStyle = textStyles.titleStyle,
            subtitleColor = overflowColorScheme.onBackground,
            subtitleStyle = textStyles.titleStyle,
            tagsColor = overflowColorScheme.onBackground,
            tagsStyle = textStyles.titleStyle
        )
    }

    @Composable
    override fun provideSkin(): PlayerSkin {
        return findOrDefault()
    }
}
