/*
 * Supplies the PlayerSkinProvider returned by VideoPlayerThemes.playlistPreviousProvider. The
 * module is the only input, so get() just calls the static provideTheme, which rejects a null
 * result with a NullPointerException.
 */
package com.evtetec.abcnews.media.injection;

import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlaylistPreviousThemeProvider implements Factory<PlayerSkinProvider<?>> {
  private final VideoPlayerThemes module;

  public PlaylistPreviousThemeProvider(VideoPlayerThemes module) {
    this.module = module;
  }

  public static PlaylistPreviousThemeProvider create(VideoPlayerThemes module) {
    return new PlaylistPreviousThemeProvider(module);
  }

  public static PlayerSkinProvider<?> provideTheme(VideoPlayerThemes module) {
    // Nothing is cached here; any reuse of one skin provider across calls is up to the module or
    // the graph.
    return Preconditions.checkNotNullFromProvides(module.playlistPreviousProvider());
  }

  @Override
  public PlayerSkinProvider<?> get() {
    return provideTheme(module);
  }
}
