/*
 * Produces a LayoutThemeConfiguration by passing the theme from themeProvider through
 * NoSpacingTheme.applyNoSpacing. Input and output share a type, so it chains with the other theme
 * factories here.
 */
package com.evtetec.abcnews.layout.injection.theme;

import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TertiaryThemeFactory implements Factory<LayoutThemeConfiguration> {
  private final NoSpacingTheme module;

  /**
   * The base theme to transform; it must come from a binding other than the one this factory
   * supplies, since both share a type.
   */
  private final Provider<LayoutThemeConfiguration> themeProvider;

  public TertiaryThemeFactory(NoSpacingTheme module, Provider<LayoutThemeConfiguration> themeProvider) {
    this.module = module;
    this.themeProvider = themeProvider;
  }

  public static TertiaryThemeFactory create(NoSpacingTheme module,
      Provider<LayoutThemeConfiguration> themeProvider) {
    return new TertiaryThemeFactory(module, themeProvider);
  }

  public static LayoutThemeConfiguration provideTertiaryTheme(NoSpacingTheme instance,
      LayoutThemeConfiguration theme) {
    // The module method decides the returned theme; this only adds the null check.
    return Preconditions.checkNotNullFromProvides(instance.applyNoSpacing(theme));
  }

  @Override
  public LayoutThemeConfiguration get() {
    // themeProvider is read on every call and no result is kept.
    return provideTertiaryTheme(module, themeProvider.get());
  }
}
