/*
 * Supplies the PlayerSkinProvider from VideoPlayerThemes.metadataStyleProvider and needs no other
 * inputs; get() forwards to the static provideTheme, and the result is null-checked.
 */
package com.evtetec.abcnews.media.injection;

import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The wildcard type is shared with the other theme factories, each of which calls a different
 * VideoPlayerThemes method.
 */
public final class MetadataStyleThemeProvider implements Factory<PlayerSkinProvider<?>> {
  private final VideoPlayerThemes module;

  public MetadataStyleThemeProvider(VideoPlayerThemes module) {
    this.module = module;
  }

  public static MetadataStyleThemeProvider create(VideoPlayerThemes module) {
    return new MetadataStyleThemeProvider(module);
  }

  public static PlayerSkinProvider<?> provideTheme(VideoPlayerThemes module) {
    return Preconditions.checkNotNullFromProvides(module.metadataStyleProvider());
  }

  @Override
  public PlayerSkinProvider<?> get() {
    return provideTheme(module);
  }
}
