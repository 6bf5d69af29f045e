/*
 * Exposes the CustomThemeConfiguration held by ActivityDependencies and reads it through
 * getCustomThemeConfiguration on each get().
 */
package com.evtetec.abcnews.fullscreenplayer.injection.activity;

import com.evtetec.cuento.compose.theme.CustomThemeConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThemeProvider implements Factory<CustomThemeConfiguration> {
  private final ActivityDependencies module;

  public ThemeProvider(ActivityDependencies module) {
    this.module = module;
  }

  public static ThemeProvider create(ActivityDependencies module) {
    return new ThemeProvider(module);
  }

  public static CustomThemeConfiguration provideTheme(ActivityDependencies instance) {
    // If the theme is null, the call throws NullPointerException, so this binding never injects a
    // null theme.
    return Preconditions.checkNotNullFromProvides(instance.getCustomThemeConfiguration());
  }

  @Override
  public CustomThemeConfiguration get() {
    // Keeps no copy of the theme; the module is read again on every call.
    return provideTheme(module);
  }
}
