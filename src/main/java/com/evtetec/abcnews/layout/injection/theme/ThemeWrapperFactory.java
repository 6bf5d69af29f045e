/*
 * Produces a LayoutThemeConfiguration by passing the theme from themeProvider through
 * CompactSpacingTheme.applyCompactSpacing. Because it takes and returns the same type, it chains
 * with the other theme factories.
 */
package com.evtetec.abcnews.layout.injection.theme;

import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThemeWrapperFactory implements Factory<LayoutThemeConfiguration> {
  private final CompactSpacingTheme module;

  /**
   * Source theme of the same type as the result, so it must come from a distinct binding.
   */
  private final Provider<LayoutThemeConfiguration> themeProvider;

  public ThemeWrapperFactory(CompactSpacingTheme module,
      Provider<LayoutThemeConfiguration> themeProvider) {
    this.module = module;
    this.themeProvider = themeProvider;
  }

  public static ThemeWrapperFactory create(CompactSpacingTheme module,
      Provider<LayoutThemeConfiguration> themeProvider) {
    return new ThemeWrapperFactory(module, themeProvider);
  }

  public static LayoutThemeConfiguration provideThemeWrapper(CompactSpacingTheme instance,
      LayoutThemeConfiguration theme) {
    // The returned theme is whatever applyCompactSpacing builds; null is rejected with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.applyCompactSpacing(theme));
  }

  @Override
  public LayoutThemeConfiguration get() {
    // The input is resolved anew and transformed again on every call.
    return provideThemeWrapper(module, themeProvider.get());
  }
}
