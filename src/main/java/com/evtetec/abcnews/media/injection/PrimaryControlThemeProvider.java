/*
 * Supplies the PlayerSkinProvider returned by VideoPlayerThemes.primaryControlProvider. The module
 * is its only dependency, so get() forwards it to the static provideTheme, where a null result
 * throws a NullPointerException.
 */
package com.evtetec.abcnews.media.injection;

import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrimaryControlThemeProvider implements Factory<PlayerSkinProvider<?>> {
  private final VideoPlayerThemes module;

  public PrimaryControlThemeProvider(VideoPlayerThemes module) {
    this.module = module;
  }

  public static PrimaryControlThemeProvider create(VideoPlayerThemes module) {
    return new PrimaryControlThemeProvider(module);
  }

  public static PlayerSkinProvider<?> provideTheme(VideoPlayerThemes module) {
    // The module method runs on every call, and this factory holds no result between calls.
    return Preconditions.checkNotNullFromProvides(module.primaryControlProvider());
  }

  @Override
  public PlayerSkinProvider<?> get() {
    return provideTheme(module);
  }
}
