/*
 * Supplies the replay control's skin, which provideSkin looks up by key through findOrDefault.
 * createSkin builds a ReplaySkin from the theme, taking onPrimary as its text colour and
 * subtitleStyle as its text style. Every other field keeps ReplaySkin's defaults.
 */
package com.evtetec.media.ui.feature.controls.transport.composables

import androidx.compose.runtime.Composable
import com.evtetec.media.ui.buildingblocks.theme.OverflowMenuColorScheme
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkin
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinColorScheme
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinProvider
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinShapes
import com.evtetec.media.ui.buildingblocks.theme.PlayerTextStyles
import com.evtetec.media.ui.buildingblocks.theme.StickyColorScheme
import com.evtetec.media.ui.buildingblocks.theme.findOrDefault

object ReplaySkinProvider : PlayerSkinProvider<PlayerSkin> {

  /**
   * ReplayControl casts whatever skin is found under this key to ReplaySkin, so any skin
   * registered here must be of that type.
   */
  override val skinKey: String = "base.replayControl"

  @Composable
  override fun provideSkin(): PlayerSkin = findOrDefault(this)

  override fun createSkin(
    colorScheme: PlayerSkinColorScheme,
    overflowColorScheme: OverflowMenuColorScheme,
    stickyColorScheme: StickyColorScheme,
    textStyles: PlayerTextStyles,
    shapes: PlayerSkinShapes
  ): ReplaySkin {
    return ReplaySkin(
      textColor = colorScheme.onPrimary,
      textStyle = textStyles.subtitleStyle
    )
  }
}
