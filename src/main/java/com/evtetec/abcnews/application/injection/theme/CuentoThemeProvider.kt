package com.evtetec.abcnews.application.injection.theme

import com.evtetec.abcnews.theme.AbcNewsColorPalette
import com.evtetec.cuento.compose.theme.ColorPalette

class CuentoThemeProvider {
  /**
   * Exposes AbcNewsColorPalette as the generic ColorPalette for Cuento components.
   */
  fun provideThemePalette(): ColorPalette = AbcNewsColorPalette
}
