/*
 * Supplies the PlayerSkinProvider returned by VideoPlayerThemes.playlistNextProvider. Nothing but
 * the module is needed, so get() only delegates to the static provideTheme, which null-checks the
 * result.
 */
package com.evtetec.abcnews.media.injection;

import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlaylistNextThemeProvider implements Factory<PlayerSkinProvider<?>> {
  private final VideoPlayerThemes module;

  public PlaylistNextThemeProvider(VideoPlayerThemes module) {
    this.module = module;
  }

  public static PlaylistNextThemeProvider create(VideoPlayerThemes module) {
    return new PlaylistNextThemeProvider(module);
  }

  public static PlayerSkinProvider<?> provideTheme(VideoPlayerThemes module) {
    // Each call asks the module again, and this class keeps no copy of the result.
    return Preconditions.checkNotNullFromProvides(module.playlistNextProvider());
  }

  @Override
  public PlayerSkinProvider<?> get() {
    return provideTheme(module);
  }
}
