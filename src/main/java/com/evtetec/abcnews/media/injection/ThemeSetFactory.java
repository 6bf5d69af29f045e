/*
 * Builds the PlayerSkinThemeConfiguration by passing compact text styles, regular text styles and
 * a set of PlayerSkinProvider objects to VideoPlayerThemes.createTheme. All three are read from
 * providers in get(). The static provideThemes makes the call and rejects a null result.
 * ThemeProviderFactory and ThemeTokenFactory produce the element type of that set.
 */
package com.evtetec.abcnews.media.injection;

import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinProvider;
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinThemeConfiguration;
import com.evtetec.media.ui.buildingblocks.theme.PlayerTextStyles;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class ThemeSetFactory implements Factory<PlayerSkinThemeConfiguration> {
  private final VideoPlayerThemes module;

  /**
   * Both style providers have the type Provider<PlayerTextStyles>, so swapping them in create or
   * the constructor still compiles but passes compact styles where regular ones are expected; only
   * parameter position tells them apart.
   */
  private final Provider<PlayerTextStyles> compactStylesProvider;

  private final Provider<PlayerTextStyles> regularStylesProvider;

  private final Provider<Set<PlayerSkinProvider<?>>> skinProvidersProvider;

  public ThemeSetFactory(
      VideoPlayerThemes module,
      Provider<PlayerTextStyles> compactStylesProvider,
      Provider<PlayerTextStyles> regularStylesProvider,
      Provider<Set<PlayerSkinProvider<?>>> skinProvidersProvider) {
    this.module = module;
    this.compactStylesProvider = compactStylesProvider;
    this.regularStylesProvider = regularStylesProvider;
    this.skinProvidersProvider = skinProvidersProvider;
  }

  @Override
  public PlayerSkinThemeConfiguration get() {
    // Compact styles are read first, then regular styles, then the set. The set is passed as
    // returned, so an empty one reaches createTheme unchanged.
    return provideThemes(
        module, compactStylesProvider.get(), regularStylesProvider.get(), skinProvidersProvider.get());
  }

  public static ThemeSetFactory create(
      VideoPlayerThemes module,
      Provider<PlayerTextStyles> compactStylesProvider,
      Provider<PlayerTextStyles> regularStylesProvider,
      Provider<Set<PlayerSkinProvider<?>>> skinProvidersProvider) {
    return new ThemeSetFactory(module, compactStylesProvider, regularStylesProvider, skinProvidersProvider);
  }

  /** Proxies {@link VideoPlayerThemes#createTheme(PlayerTextStyles, PlayerTextStyles, Set)}. */
  public static PlayerSkinThemeConfiguration provideThemes(
      VideoPlayerThemes instance,
      PlayerTextStyles compactStyles,
      PlayerTextStyles regularStyles,
      Set<PlayerSkinProvider<?>> skinProviders) {
    return Preconditions.checkNotNullFromProvides(instance.createTheme(compactStyles, regularStyles, skinProviders));
  }
}
