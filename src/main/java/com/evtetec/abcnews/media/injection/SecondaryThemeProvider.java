/*
 * Provides the secondary PlayerSkinProvider from VideoPlayerThemes.transportStyleProvider. Both
 * theme factories share the wildcard type PlayerSkinProvider<?>, so swapping one for the other
 * still compiles.
 */
package com.evtetec.abcnews.media.injection;

import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecondaryThemeProvider implements Factory<PlayerSkinProvider<?>> {
  private final VideoPlayerThemes uiModule;

  public SecondaryThemeProvider(VideoPlayerThemes uiModule) {
    this.uiModule = uiModule;
  }

  public static SecondaryThemeProvider create(VideoPlayerThemes uiModule) {
      return new SecondaryThemeProvider(uiModule);
  }

  public static PlayerSkinProvider<?> proxyProvideSecondaryTheme(VideoPlayerThemes instance) {
    // A null from transportStyleProvider throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.transportStyleProvider());
  }

  @Override
  public PlayerSkinProvider<?> get() {
    return proxyProvideSecondaryTheme(uiModule);
  }
}
