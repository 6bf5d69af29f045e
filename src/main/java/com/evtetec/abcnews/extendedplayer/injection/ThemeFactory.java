/*
 * Derives a ComponentFeedThemeConfiguration from an incoming theme configuration and a
 * ColorPalette through the layout module's provideThemeConfiguration. Each get() reads the theme
 * provider first and the palette provider second, then returns the module's null-checked result.
 * The output is the same type that ComponentFeedBindingFactory asks for as its feed theme.
 */
package com.evtetec.abcnews.extendedplayer.injection;

import com.evtetec.cuento.compose.theme.ColorPalette;
import com.evtetec.cuento.compose.theme.componentfeed.ComponentFeedThemeConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThemeFactory implements Factory<ComponentFeedThemeConfiguration> {
  private final ExtendedPlayerLayoutModule module;

  /**
   * Supplies the theme configuration passed as the module's first argument.
   */
  private final Provider<ComponentFeedThemeConfiguration> themeProvider;

  private final Provider<ColorPalette> colorPaletteProvider;

  public ThemeFactory(ExtendedPlayerLayoutModule module,
      Provider<ComponentFeedThemeConfiguration> themeProvider, Provider<ColorPalette> colorPaletteProvider) {
    this.module = module;
    this.themeProvider = themeProvider;
    this.colorPaletteProvider = colorPaletteProvider;
  }

  public static ThemeFactory create(ExtendedPlayerLayoutModule module,
      Provider<ComponentFeedThemeConfiguration> themeProvider, Provider<ColorPalette> colorPaletteProvider) {
    return new ThemeFactory(module, themeProvider, colorPaletteProvider);
  }

  public static ComponentFeedThemeConfiguration provideTheme(
      ExtendedPlayerLayoutModule module, ComponentFeedThemeConfiguration theme,
      ColorPalette colorPalette) {
    return Preconditions.checkNotNullFromProvides(module.provideThemeConfiguration(theme, colorPalette));
  }

  @Override
  public ComponentFeedThemeConfiguration get() {
    return provideTheme(module, themeProvider.get(), colorPaletteProvider.get());
  }
}
