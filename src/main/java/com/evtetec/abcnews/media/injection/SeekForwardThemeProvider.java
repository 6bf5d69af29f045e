/*
 * Supplies the PlayerSkinProvider returned by VideoPlayerThemes.seekForwardProvider. No inputs
 * besides the module are resolved; get() delegates to the static provideTheme, which null-checks
 * the result.
 */
package com.evtetec.abcnews.media.injection;

import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SeekForwardThemeProvider implements Factory<PlayerSkinProvider<?>> {
  private final VideoPlayerThemes module;

  public SeekForwardThemeProvider(VideoPlayerThemes module) {
    this.module = module;
  }

  public static SeekForwardThemeProvider create(VideoPlayerThemes module) {
    return new SeekForwardThemeProvider(module);
  }

  public static PlayerSkinProvider<?> provideTheme(VideoPlayerThemes module) {
    // The module is called once per get(), and reuse of an instance depends on the module or on
    // graph scoping.
    return Preconditions.checkNotNullFromProvides(module.seekForwardProvider());
  }

  @Override
  public PlayerSkinProvider<?> get() {
    return provideTheme(module);
  }
}
