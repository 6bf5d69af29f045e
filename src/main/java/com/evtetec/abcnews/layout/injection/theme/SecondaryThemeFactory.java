/*
 * Produces a LayoutThemeConfiguration by taking one theme from themeProvider and passing it
 * through StandardSpacingTheme.applyStandardSpacing. Input and output share a type, so it can be
 * chained with the other theme factories in this package.
 */
package com.evtetec.abcnews.layout.injection.theme;

import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecondaryThemeFactory implements Factory<LayoutThemeConfiguration> {
  private final StandardSpacingTheme module;

  /**
   * The input theme; because it has the same type as the result, the binding feeding it must be a
   * different one from the binding this factory provides.
   */
  private final Provider<LayoutThemeConfiguration> themeProvider;

  public SecondaryThemeFactory(StandardSpacingTheme module,
      Provider<LayoutThemeConfiguration> themeProvider) {
    this.module = module;
    this.themeProvider = themeProvider;
  }

  public static SecondaryThemeFactory create(StandardSpacingTheme module,
      Provider<LayoutThemeConfiguration> themeProvider) {
    return new SecondaryThemeFactory(module, themeProvider);
  }

  public static LayoutThemeConfiguration provideSecondaryTheme(StandardSpacingTheme instance,
      LayoutThemeConfiguration theme) {
    // Whatever applyStandardSpacing returns is the result; a null return throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.applyStandardSpacing(theme));
  }

  @Override
  public LayoutThemeConfiguration get() {
    // The input theme is resolved fresh on each call, so a change in what themeProvider yields
    // shows up on the next get().
    return provideSecondaryTheme(module, themeProvider.get());
  }
}
