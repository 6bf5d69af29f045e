/*
 * Supplies a PlayerSkinProvider from VideoPlayerThemes.stickyNavProvider, which takes no
 * arguments, so the factory needs only the module. Each get() calls the module again, and a null
 * result raises a NullPointerException. The output type is the element type of the set that
 * ThemeSetFactory consumes.
 */
package com.evtetec.abcnews.media.injection;

import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThemeTokenFactory implements Factory<PlayerSkinProvider<?>> {
  private final VideoPlayerThemes module;

  public ThemeTokenFactory(VideoPlayerThemes module) {
    this.module = module;
  }

  @Override
  public PlayerSkinProvider<?> get() {
    return provideToken(module);
  }

  public static ThemeTokenFactory create(VideoPlayerThemes module) {
    return new ThemeTokenFactory(module);
  }

  /** Proxies {@link VideoPlayerThemes#stickyNavProvider()}. */
  public static PlayerSkinProvider<?> provideToken(VideoPlayerThemes instance) {
    return Preconditions.checkNotNullFromProvides(instance.stickyNavProvider());
  }
}
