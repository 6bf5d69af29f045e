/*
 * Provides the primary PlayerSkinProvider, which is the value of
 * VideoPlayerThemes.adStyleProvider. SecondaryThemeProvider reads transportStyleProvider instead.
 */
package com.evtetec.abcnews.media.injection;

import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrimaryThemeProvider implements Factory<PlayerSkinProvider<?>> {
  private final VideoPlayerThemes uiModule;

  public PrimaryThemeProvider(VideoPlayerThemes uiModule) {
    this.uiModule = uiModule;
  }

  public static PrimaryThemeProvider create(VideoPlayerThemes uiModule) {
      return new PrimaryThemeProvider(uiModule);
  }

  public static PlayerSkinProvider<?> proxyProvidePrimaryTheme(VideoPlayerThemes instance) {
    // A null from adStyleProvider throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.adStyleProvider());
  }

  @Override
  public PlayerSkinProvider<?> get() {
    return proxyProvidePrimaryTheme(uiModule);
  }
}
