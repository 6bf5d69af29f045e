/*
 * Produces a LayoutThemeConfiguration by running the theme from themeProvider through
 * TransparentBackgroundTheme.applyTransparentBackground. It takes and returns the same type, so it
 * can sit anywhere in a chain of theme factories.
 */
package com.evtetec.abcnews.layout.injection.theme;

import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThemeOverrideFactory implements Factory<LayoutThemeConfiguration> {
  private final TransparentBackgroundTheme module;

  /**
   * The incoming theme; sharing a type with the output, it must be bound separately or the graph
   * would depend on itself.
   */
  private final Provider<LayoutThemeConfiguration> themeProvider;

  public ThemeOverrideFactory(TransparentBackgroundTheme module,
      Provider<LayoutThemeConfiguration> themeProvider) {
    this.module = module;
    this.themeProvider = themeProvider;
  }

  public static ThemeOverrideFactory create(TransparentBackgroundTheme module,
      Provider<LayoutThemeConfiguration> themeProvider) {
    return new ThemeOverrideFactory(module, themeProvider);
  }

  public static LayoutThemeConfiguration provideThemeOverride(TransparentBackgroundTheme instance,
      LayoutThemeConfiguration theme) {
    // A null from applyTransparentBackground throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.applyTransparentBackground(theme));
  }

  @Override
  public LayoutThemeConfiguration get() {
    // Each get() resolves the input theme again and calls the module.
    return provideThemeOverride(module, themeProvider.get());
  }
}
