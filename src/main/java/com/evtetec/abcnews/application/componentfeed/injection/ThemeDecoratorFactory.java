package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.cuento.compose.theme.ColorPalette;
import com.evtetec.cuento.compose.theme.componentfeed.ComponentFeedThemeConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Combines an existing ComponentFeedThemeConfiguration with a ColorPalette through
 * ComponentFeedThemeModule, producing the same type it consumes.
 */
public final class ThemeDecoratorFactory implements Factory<ComponentFeedThemeConfiguration> {
  private final ComponentFeedThemeModule module;

  private final Provider<ComponentFeedThemeConfiguration> themeConfigurationProvider;

  private final Provider<ColorPalette> colorPaletteProvider;

  public ThemeDecoratorFactory(ComponentFeedThemeModule module,
      Provider<ComponentFeedThemeConfiguration> themeConfigurationProvider,
      Provider<ColorPalette> colorPaletteProvider) {
    this.module = module;
    this.themeConfigurationProvider = themeConfigurationProvider;
    this.colorPaletteProvider = colorPaletteProvider;
  }

  public static ThemeDecoratorFactory create(ComponentFeedThemeModule module,
      Provider<ComponentFeedThemeConfiguration> themeConfigurationProvider,
      Provider<ColorPalette> colorPaletteProvider) {
    return new ThemeDecoratorFactory(module, themeConfigurationProvider, colorPaletteProvider);
  }

  public static ComponentFeedThemeConfiguration provideDecoratedTheme(
      ComponentFeedThemeModule module, ComponentFeedThemeConfiguration themeConfiguration,
      ColorPalette colorPalette) {
    return Preconditions.checkNotNullFromProvides(module.createThemeConfiguration(themeConfiguration, colorPalette));
  }

  @Override
  public ComponentFeedThemeConfiguration get() {
    // themeConfigurationProvider must come from another binding; wired to this factory, get()
    // would recurse until the stack overflows. Both inputs are resolved again on every call.
    return provideDecoratedTheme(module, themeConfigurationProvider.get(), colorPaletteProvider.get());
  }
}
