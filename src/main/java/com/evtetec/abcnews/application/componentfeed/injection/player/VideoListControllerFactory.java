/*
 * Builds a StackedVideoCardBinder, the type TileBinderFactory forwards as its videoList candidate,
 * through PlayerBinderModule.createLegacyRegularBinder. It uses the same dependencies as
 * VideoListAdapterFactory minus the ImageProvider. All five are resolved on every get(), and a
 * null result is rejected.
 */
package com.evtetec.abcnews.application.componentfeed.injection.player;

import androidx.fragment.app.FragmentManager;

import com.evtetec.abcnews.application.componentfeed.repository.VideoAutoPlayController;
import com.evtetec.abcnews.application.injection.compose.ComposeComponents;
import com.evtetec.media.common.video.VideoPlayerFocusManager2;
import com.evtetec.prism.cards.compose.ui.lists.DefaultLazyContainerScrollStateProvider;
import com.evtetec.prism.cards.compose.ui.video.StackedVideoCardBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoListControllerFactory implements Factory<StackedVideoCardBinder> {
  private final PlayerBinderModule module;

  private final Provider<FragmentManager> fragmentManager;

  /**
   * Uses VideoPlayerFocusManager2 rather than VideoPlayerFocusManager, matching
   * VideoListAdapterFactory.
   */
  private final Provider<VideoPlayerFocusManager2> videoStateHolder;

  private final Provider<ComposeComponents> composeConfig;

  private final Provider<VideoAutoPlayController> feedRepository;

  /**
   * Has the same scroll-state provider type as the card binder factories; whether they share one
   * instance depends on the binding's scope.
   */
  private final Provider<DefaultLazyContainerScrollStateProvider> listState;

  /**
   * Stores providers only; resolution is deferred to get().
   */
  public VideoListControllerFactory(PlayerBinderModule module,
      Provider<FragmentManager> fragmentManager, Provider<VideoPlayerFocusManager2> videoStateHolder,
      Provider<ComposeComponents> composeConfig, Provider<VideoAutoPlayController> feedRepository,
      Provider<DefaultLazyContainerScrollStateProvider> listState) {
    this.module = module;
    this.fragmentManager = fragmentManager;
    this.videoStateHolder = videoStateHolder;
    this.composeConfig = composeConfig;
    this.feedRepository = feedRepository;
    this.listState = listState;
  }

  public static VideoListControllerFactory create(PlayerBinderModule module,
      Provider<FragmentManager> fragmentManager, Provider<VideoPlayerFocusManager2> videoStateHolder,
      Provider<ComposeComponents> composeConfig, Provider<VideoAutoPlayController> feedRepository,
      Provider<DefaultLazyContainerScrollStateProvider> listState) {
    return new VideoListControllerFactory(module, fragmentManager, videoStateHolder,
        composeConfig, feedRepository, listState);
  }

  public static StackedVideoCardBinder provideVideoListController(PlayerBinderModule module,
      FragmentManager fragmentManager, VideoPlayerFocusManager2 videoStateHolder,
      ComposeComponents composeConfig, VideoAutoPlayController feedRepository,
      DefaultLazyContainerScrollStateProvider listState) {

    // Arguments keep constructor order, and a null binder throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        module.createLegacyRegularBinder(
            fragmentManager,
            videoStateHolder,
            composeConfig,
            feedRepository,
            listState
        )
    );
  }

  @Override
  public StackedVideoCardBinder get() {
    // Providers resolve left to right on each call, and no result is cached.
    return provideVideoListController(module, fragmentManager.get(), videoStateHolder.get(),
        composeConfig.get(), feedRepository.get(), listState.get());
  }
}
