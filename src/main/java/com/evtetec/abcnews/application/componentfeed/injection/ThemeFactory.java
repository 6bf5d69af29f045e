package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.cuento.compose.theme.CustomThemeConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Unlike its siblings it takes no module. Resolution goes through the static
 * ThemeResolverHolder.resolver, so whatever resolver is set there applies to every call.
 */
public final class ThemeFactory implements Factory<CustomThemeConfiguration> {
  private final Provider<CustomThemeConfiguration> themeProvider;

  public ThemeFactory(Provider<CustomThemeConfiguration> themeProvider) {
    this.themeProvider = themeProvider;
  }

  public static ThemeFactory create(Provider<CustomThemeConfiguration> themeProvider) {
    return new ThemeFactory(themeProvider);
  }

  public static CustomThemeConfiguration provideTheme(CustomThemeConfiguration theme) {
    return Preconditions.checkNotNullFromProvides(ThemeResolverHolder.ThemeResolver.resolveCustomTheme(theme));
  }

  @Override
  public CustomThemeConfiguration get() {
    // themeProvider must not lead back to this factory, or get() recurses without end.
    return provideTheme(themeProvider.get());
  }
}
