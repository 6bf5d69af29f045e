/*
 * Builds a NavigationSubcomponent by handing a NavigationSubcomponent.Builder and a VideoActivity
 * to FullscreenVideoPlayerModule.createNavigatorSubcomponent. The builder is read first, then the
 * activity, both inside get(). The static providePlayer performs the call and turns a null result
 * into a NullPointerException.
 */
package com.evtetec.abcnews.media.injection;

import com.evtetec.abcnews.application.injection.NavigationSubcomponent;

import com.evtetec.media.video.VideoActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerProviderFactory implements Factory<NavigationSubcomponent> {
  private final FullscreenVideoPlayerModule module;

  private final Provider<NavigationSubcomponent.Builder> builderProvider;

  /**
   * Despite its name, this supplies the VideoActivity, the second module argument.
   */
  private final Provider<VideoActivity> fragmentProvider;

  public PlayerProviderFactory(
      FullscreenVideoPlayerModule module,
      Provider<NavigationSubcomponent.Builder> builderProvider,
      Provider<VideoActivity> fragmentProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public NavigationSubcomponent get() {
    // No subcomponent is stored, so a second get() asks for another builder and calls the module
    // again.
    return providePlayer(module, builderProvider.get(), fragmentProvider.get());
  }

  public static PlayerProviderFactory create(
      FullscreenVideoPlayerModule module,
      Provider<NavigationSubcomponent.Builder> builderProvider,
      Provider<VideoActivity> fragmentProvider) {
    return new PlayerProviderFactory(module, builderProvider, fragmentProvider);
  }

  /** Proxies {@link FullscreenVideoPlayerModule#createNavigatorSubcomponent(NavigationSubcomponent.Builder, VideoActivity)}. */
  public static NavigationSubcomponent providePlayer(
      FullscreenVideoPlayerModule instance, NavigationSubcomponent.Builder builder, VideoActivity fragment) {
    return Preconditions.checkNotNullFromProvides(instance.createNavigatorSubcomponent(builder, fragment));
  }
}
