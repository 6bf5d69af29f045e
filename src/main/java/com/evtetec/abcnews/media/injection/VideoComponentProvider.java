/*
 * Produces a NavigationSubcomponent with
 * FullscreenVideoProgressModule.createNavigatorSubcomponent, given a
 * NavigationSubcomponent.Builder and the VideoActivity. The result is the navigation input that
 * VideoMediaComponentProvider passes to provideFullscreenVideoInjection.
 */
package com.evtetec.abcnews.media.injection;

import com.evtetec.abcnews.application.injection.NavigationSubcomponent;
import com.evtetec.media.video.VideoActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoComponentProvider implements Factory<NavigationSubcomponent> {
  private final FullscreenVideoProgressModule module;

  private final Provider<NavigationSubcomponent.Builder> componentBuilderProvider;

  private final Provider<VideoActivity> videoProvider;

  public VideoComponentProvider(FullscreenVideoProgressModule module, Provider<NavigationSubcomponent.Builder> componentBuilderProvider, Provider<VideoActivity> videoProvider) {
    this.module = module;
    this.componentBuilderProvider = componentBuilderProvider;
    this.videoProvider = videoProvider;
  }

  public static VideoComponentProvider create(FullscreenVideoProgressModule module, Provider<NavigationSubcomponent.Builder> componentBuilderProvider, Provider<VideoActivity> videoProvider) {
      return new VideoComponentProvider(module, componentBuilderProvider, videoProvider);
  }

  public static NavigationSubcomponent proxyProvideVideoComponent(FullscreenVideoProgressModule instance, NavigationSubcomponent.Builder builder, VideoActivity video) {
    // The builder goes first and the activity second. A null subcomponent throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createNavigatorSubcomponent(builder, video));
  }

  @Override
  public NavigationSubcomponent get() {
    // Each call asks the builder provider and the activity provider again, so nothing from a
    // previous call is reused here.
    return proxyProvideVideoComponent(module, componentBuilderProvider.get(), videoProvider.get());
  }
}
