package com.evtetec.media.video.injection;

import com.evtetec.media.video.VideoActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds VideoPlayerComponent through VideoPlayerComponentFactory rather than through a module.
 */
public final class ProvideVideoPresenterFactory implements Factory<VideoPlayerComponent> {
  private final VideoPlayerComponentFactory componentFactory;

  private final Provider<VideoPlayerComponent.VideoPlayerComponentBuilder> presenterFactoryProvider;

  private final Provider<VideoActivity> videoProvider;

  private final Provider<PlayerDependencies> playerProvider;

  public ProvideVideoPresenterFactory(VideoPlayerComponentFactory componentFactory, Provider<VideoPlayerComponent.VideoPlayerComponentBuilder> presenterFactoryProvider, Provider<VideoActivity> videoProvider, Provider<PlayerDependencies> playerProvider) {
    this.componentFactory = componentFactory;
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.videoProvider = videoProvider;
    this.playerProvider = playerProvider;
  }

  public static ProvideVideoPresenterFactory create(VideoPlayerComponentFactory componentFactory, Provider<VideoPlayerComponent.VideoPlayerComponentBuilder> presenterFactoryProvider, Provider<VideoActivity> videoProvider, Provider<PlayerDependencies> playerProvider) {
    return new ProvideVideoPresenterFactory(componentFactory, presenterFactoryProvider, videoProvider, playerProvider);
  }

  /**
   * The builder, activity and dependencies go to buildComponent in that order. A null component
   * throws NullPointerException.
   */
  public static VideoPlayerComponent provideVideoPresenter(VideoPlayerComponentFactory instance,
                                                           VideoPlayerComponent.VideoPlayerComponentBuilder _presenterFactory,
                                                           VideoActivity video,
                                                           PlayerDependencies player) {
    return Preconditions.checkNotNullFromProvides(instance.buildComponent(_presenterFactory, video, player));
  }

  @Override
  public VideoPlayerComponent get() {
    // Every call runs buildComponent again with freshly resolved inputs. This class holds no
    // component, so sharing one requires scoping wherever the factory is used.
    return provideVideoPresenter(componentFactory, presenterFactoryProvider.get(), videoProvider.get(), playerProvider.get());
  }
}
