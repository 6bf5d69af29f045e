/*
 * Supplies one PlayerSkinProvider by passing a PlayerTextStyles, read from its provider at get()
 * time, to VideoPlayerThemes.stickyStyleProvider. The wildcard result type matches the element
 * type of the set that ThemeSetFactory consumes, as does the output of ThemeTokenFactory.
 */
package com.evtetec.abcnews.media.injection;

import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinProvider;

import com.evtetec.media.ui.buildingblocks.theme.PlayerTextStyles;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThemeProviderFactory implements Factory<PlayerSkinProvider<?>> {
  private final VideoPlayerThemes module;

  private final Provider<PlayerTextStyles> themeProvider;

  public ThemeProviderFactory(VideoPlayerThemes module, Provider<PlayerTextStyles> themeProvider) {
    this.module = module;
    this.themeProvider = themeProvider;
  }

  @Override
  public PlayerSkinProvider<?> get() {
    // A null from stickyStyleProvider becomes a NullPointerException inside provideTheme.
    return provideTheme(module, themeProvider.get());
  }

  public static ThemeProviderFactory create(
      VideoPlayerThemes module, Provider<PlayerTextStyles> themeProvider) {
    return new ThemeProviderFactory(module, themeProvider);
  }

  /** Proxies {@link VideoPlayerThemes#stickyStyleProvider(PlayerTextStyles)}. */
  public static PlayerSkinProvider<?> provideTheme(
      VideoPlayerThemes instance, PlayerTextStyles theme) {
    return Preconditions.checkNotNullFromProvides(instance.stickyStyleProvider(theme));
  }
}
