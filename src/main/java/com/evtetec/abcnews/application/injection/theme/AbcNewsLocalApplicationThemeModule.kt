/*
 * Binds the app's typography, Compose theme configurations and player skins into the graph. Two
 * named player text-style sets map typography roles onto levels t05 through t50, one from the app
 * typography and one from the default typography. A custom theme configuration wraps content first
 * in the app theme and then in the player skin theme. An extended player skin with the palette's
 * surface color as background is added to a multibound set of skin providers.
 */
package com.evtetec.abcnews.application.injection.theme

import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet
import javax.inject.Named

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.ui.graphics.Color
import com.evtetec.abcnews.extendedplayer.view.ExtendedPlayerSkin
import com.evtetec.abcnews.extendedplayer.view.ExtendedPlayerSkinProvider
import com.evtetec.abcnews.theme.AbcNewsColorPalette
import com.evtetec.abcnews.theme.AbcNewsDefaultTypography
import com.evtetec.abcnews.theme.AbcNewsTypography
import com.evtetec.abcnews.theme.application.AbcNewsThemes
import com.evtetec.abcnews.theme.custom.CustomThemes
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsTheme
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeConfiguration
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinProvider
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinTheme
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinThemeConfiguration
import com.evtetec.media.ui.buildingblocks.theme.PlayerTextStyles
import com.evtetec.media.ui.buildingblocks.theme.withSkin
import com.evtetec.practical.provider.TextStyleProvider

@Module
class AbcNewsLocalApplicationThemeModule {

  /**
   * Built once when the module is constructed and exposed to the graph through its getter.
   */
  @get:Provides
  @get:Named(PLAYER_LIGHT_STYLES)
  val lightTheme = AbcNewsTypography().let {
    // Levels map from largest to smallest: headlineLarge to t50, titleLarge to t40, titleMedium to
    // t30, bodyMedium to t20, caption to t10 and labelSmall to t05.
    PlayerTextStyles(t50 = it.headlineLarge, t30 = it.titleMedium, t40 = it.titleLarge, t20 = it.bodyMedium, t10 = it.caption, t05 = it.labelSmall)
  }
  @get:Provides
  @get:Named(PLAYER_DARK_STYLES)
  val darkTheme = AbcNewsDefaultTypography().let {
    PlayerTextStyles(t50 = it.headlineLarge, t30 = it.titleMedium, t40 = it.titleLarge, t20 = it.bodyMedium, t10 = it.caption, t05 = it.labelSmall)
  }

  /**
   * Unscoped, so each injection gets a new AbcNewsTypography instance.
   */
  @Provides
  fun createPracticalProvider(): TextStyleProvider {
    return AbcNewsTypography()
  }

  @Provides
  fun createCuentoTheme(): CuentoApplicationThemeConfiguration {
    return with(AbcNewsThemes) {
      CuentoApplicationThemeConfiguration(
        defaultTheme,
        alternateTheme,
        CompactStyle,
        RegularStyle
      )
    }
  }

  @Provides
  fun createCustomThemeConfiguration(playerSkinThemeConfiguration: PlayerSkinThemeConfiguration): CustomThemeConfiguration {
    with(CustomThemes) {
      val abcNewsThemeConfiguration = AbcNewsThemeConfiguration(
        lightTheme, darkTheme, abcNewsTheme, lightColors, darkColors
      )

      // The lambda's nullable darkTheme is passed unchanged to AbcNewsTheme. The player skin
      // theme, by contrast, replaces null with the system dark-mode setting.
      return CustomThemeConfiguration { darkTheme, content ->
        AbcNewsTheme(abcNewsThemeConfiguration, darkTheme) {
          PlayerSkinTheme(playerSkinThemeConfiguration, darkTheme ?: isSystemInDarkTheme()) {
            content()
          }
        }
      }
    }
  }

  /**
   * ElementsIntoSet adds each element of the returned set to the shared
   * Set<PlayerSkinProvider<*>>, rather than adding the set itself.
   */
  @Provides
  @ElementsIntoSet
  fun provideThemeSet(): Set<PlayerSkinProvider<*>> {
    val skinProvider = ExtendedPlayerSkinProvider
    return setOf(
      skinProvider.withSkin {
        ExtendedPlayerSkin(
          backgroundColor = Color(AbcNewsColorPalette.surfaceColor)
        )
      }
    )
  }
}

/**
 * Names of the player text styles above: light (compact) and dark (regular); VideoPlayerThemes reads them.
 */
const val PLAYER_LIGHT_STYLES = "playerLightStyles"
const val PLAYER_DARK_STYLES = "playerDarkStyles"
