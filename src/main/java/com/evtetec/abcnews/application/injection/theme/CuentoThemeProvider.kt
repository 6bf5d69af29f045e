/*
 * Supplies the app's color palette object, unscoped, as the Compose library's ColorPalette
 * binding.
 */
package com.evtetec.abcnews.application.injection.theme

import com.evtetec.abcnews.theme.AbcNewsColorPalette
import com.evtetec.cuento.compose.theme.ColorPalette
import dagger.Module
import dagger.Provides

@Module
class CuentoThemeProvider {
  @Provides
  fun provideThemePalette(): ColorPalette = AbcNewsColorPalette
}
