/*
 * Supplies the PlayerSkinProvider returned by VideoPlayerThemes.secondaryControlProvider. get()
 * passes the held module to the static provideTheme, which rejects a null with a
 * NullPointerException, and no other inputs are resolved.
 */
package com.evtetec.abcnews.media.injection;

import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecondaryControlThemeProvider implements Factory<PlayerSkinProvider<?>> {
  private final VideoPlayerThemes module;

  public SecondaryControlThemeProvider(VideoPlayerThemes module) {
    this.module = module;
  }

  public static SecondaryControlThemeProvider create(VideoPlayerThemes module) {
    return new SecondaryControlThemeProvider(module);
  }

  public static PlayerSkinProvider<?> provideTheme(VideoPlayerThemes module) {
    // Every call reaches the module again, and sharing one instance is left to the module or the
    // graph.
    return Preconditions.checkNotNullFromProvides(module.secondaryControlProvider());
  }

  @Override
  public PlayerSkinProvider<?> get() {
    return provideTheme(module);
  }
}
