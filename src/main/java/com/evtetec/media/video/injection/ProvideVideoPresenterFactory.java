/*
 * Creates a VideoPlayerComponent by giving a VideoPlayerComponentBuilder, a VideoActivity and
 * PlayerDependencies to VideoPlayerComponentFactory.buildComponent. This is the only factory in
 * the package that holds a VideoPlayerComponentFactory rather than a module class or
 * PlayerDependencies, but the flow is the same. get() resolves the three providers in order, and
 * the static method null-checks the result.
 */
package com.evtetec.media.video.injection;

import com.evtetec.media.video.VideoActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideVideoPresenterFactory implements Factory<VideoPlayerComponent> {
  private final VideoPlayerComponentFactory componentFactory;

  /**
   * The builder type is nested in VideoPlayerComponent, the same type this factory outputs.
   */
  private final Provider<VideoPlayerComponent.VideoPlayerComponentBuilder> builderProvider;

  private final Provider<VideoActivity> videoProvider;

  private final Provider<PlayerDependencies> dependenciesProvider;

  public ProvideVideoPresenterFactory(VideoPlayerComponentFactory componentFactory, Provider<VideoPlayerComponent.VideoPlayerComponentBuilder> builderProvider, Provider<VideoActivity> videoProvider, Provider<PlayerDependencies> dependenciesProvider) {
    this.componentFactory = componentFactory;
    this.builderProvider = builderProvider;
    this.videoProvider = videoProvider;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static ProvideVideoPresenterFactory create(VideoPlayerComponentFactory componentFactory, Provider<VideoPlayerComponent.VideoPlayerComponentBuilder> builderProvider, Provider<VideoActivity> videoProvider, Provider<PlayerDependencies> dependenciesProvider) {
    return new ProvideVideoPresenterFactory(componentFactory, builderProvider, videoProvider, dependenciesProvider);
  }

  public static VideoPlayerComponent provideVideoPresenter(VideoPlayerComponentFactory instance,
                                                           VideoPlayerComponent.VideoPlayerComponentBuilder builder,
                                                           VideoActivity video,
                                                           PlayerDependencies dependencies) {
    // A null component from buildComponent throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.buildComponent(builder, video, dependencies));
  }

  @Override
  public VideoPlayerComponent get() {
    // Every get() calls buildComponent again; this factory never reuses an earlier component.
    return provideVideoPresenter(componentFactory, builderProvider.get(), videoProvider.get(), dependenciesProvider.get());
  }
}
