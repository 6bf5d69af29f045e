package com.evtetec.abcnews.media.injection;

import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinProvider;
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinThemeConfiguration;
import com.evtetec.media.ui.buildingblocks.theme.PlayerTextStyles;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

/**
 * Supplies a PlayerSkinThemeConfiguration from VideoPlayerThemes.createTheme, built from two
 * PlayerTextStyles and a set of skin providers.
 */
public final class ThemeSetFactory implements Factory<PlayerSkinThemeConfiguration> {
  private final VideoPlayerThemes module;

  /**
   * Both style providers share one type, so only their position tells them apart. The first style
   * argument of the constructor becomes the light styles, the second the dark.
   */
  private final Provider<PlayerTextStyles> lightThemeProvider;

  private final Provider<PlayerTextStyles> darkThemeProvider;

  private final Provider<Set<PlayerSkinProvider<?>>> themesProvider;

  public ThemeSetFactory(
      VideoPlayerThemes module,
      Provider<PlayerTextStyles> lightThemeProvider,
      Provider<PlayerTextStyles> darkThemeProvider,
      Provider<Set<PlayerSkinProvider<?>>> themesProvider) {
    this.module = module;
    this.lightThemeProvider = lightThemeProvider;
    this.darkThemeProvider = darkThemeProvider;
    this.themesProvider = themesProvider;
  }

  /**
   * Light styles, dark styles and the skin set are resolved in that order. The set is passed on as
   * returned, whether or not it is empty.
   */
  @Override
  public PlayerSkinThemeConfiguration get() {
    return provideThemes(
        module, lightThemeProvider.get(), darkThemeProvider.get(), themesProvider.get());
  }

  public static ThemeSetFactory create(
      VideoPlayerThemes module,
      Provider<PlayerTextStyles> lightThemeProvider,
      Provider<PlayerTextStyles> darkThemeProvider,
      Provider<Set<PlayerSkinProvider<?>>> themesProvider) {
    return new ThemeSetFactory(module, lightThemeProvider, darkThemeProvider, themesProvider);
  }

  /** Proxies {@link VideoPlayerThemes#createTheme(PlayerTextStyles, PlayerTextStyles, Set)}. */
  public static PlayerSkinThemeConfiguration provideThemes(
      VideoPlayerThemes instance,
      PlayerTextStyles lightTheme,
      PlayerTextStyles darkTheme,
      Set<PlayerSkinProvider<?>> themes) {
    // Throws NullPointerException if createTheme returns null.
    return Preconditions.checkNotNullFromProvides(instance.createTheme(lightTheme, darkTheme, themes));
  }
}
