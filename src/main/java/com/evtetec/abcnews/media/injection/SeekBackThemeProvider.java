/*
 * Supplies the PlayerSkinProvider returned by VideoPlayerThemes.seekBackProvider. get() hands only
 * the held module to the static provideTheme, and a null result throws a NullPointerException.
 */
package com.evtetec.abcnews.media.injection;

import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SeekBackThemeProvider implements Factory<PlayerSkinProvider<?>> {
  private final VideoPlayerThemes module;

  public SeekBackThemeProvider(VideoPlayerThemes module) {
    this.module = module;
  }

  public static SeekBackThemeProvider create(VideoPlayerThemes module) {
    return new SeekBackThemeProvider(module);
  }

  public static PlayerSkinProvider<?> provideTheme(VideoPlayerThemes module) {
    // This factory keeps nothing between calls, so each get() reaches the module again.
    return Preconditions.checkNotNullFromProvides(module.seekBackProvider());
  }

  @Override
  public PlayerSkinProvider<?> get() {
    return provideTheme(module);
  }
}
