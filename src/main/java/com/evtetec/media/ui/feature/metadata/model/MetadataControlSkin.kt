/*
 * Builds the metadata control's skin: provideSkin defers to findOrDefault from composition, and
 * createSkin maps the shared color scheme and text styles onto a MetadataSkin.
 */
package com.evtetec.media.ui.feature.metadata.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.evtetec.media.ui.buildingblocks.theme.OverflowMenuColorScheme
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkin
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinColorScheme
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinProvider
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinShapes
import com.evtetec.media.ui.buildingblocks.theme.PlayerTextStyles
import com.evtetec.media.ui.buildingblocks.theme.StickyColorScheme
import com.evtetec.media.ui.buildingblocks.theme.findOrDefault

/**
 * A MetadataControlSkin is a provider of [MetadataSkin] for Metadata Control
 * @see MetadataSkin
 */
public object MetadataControlSkin : PlayerSkinProvider<PlayerSkin> {
    /**
     * Skin key for the metadata control, distinct from the dock and close control keys in the
     * navigation feature.
     */
    override val skinKey: String = "base.metadataControl.skin"
    @Composable override fun provideSkin(): PlayerSkin = findOrDefault()
    /**
     * Title, subtitle and tags all use onPrimary; the title takes the headline style, while
     * subtitle and tags share the caption style. Station icon width and both paddings are zero.
     */
    override fun createSkin(
        colorScheme: PlayerSkinColorScheme,
        overflowColorScheme: OverflowMenuColorScheme,
        stickyColorScheme: StickyColorScheme,
        textStyles: PlayerTextStyles,
        shapes: PlayerSkinShapes
    ) = MetadataSkin(
        titleColor = colorScheme.onPrimary,
        titleStyle = textStyles.headlineStyle,
        subtitleColor = colorScheme.onPrimary,
        subtitleStyle = textStyles.captionStyle,
        tagsColor = colorScheme.onPrimary,
        tagsStyle = textStyles.captionStyle,
        stationIconWidth = 0.dp,
        stationIconPadding = 0.dp,
        titlePadding = 0.dp
    )
}
