/*
 * Builds a RegularStackedBinder, the type BannerBinderFactory forwards as its adapter candidate,
 * by resolving six providers and passing the values to PlayerBinderModule.createRegularBinder. The
 * inputs are a fragment manager, a focus manager, compose components, an auto-play controller, a
 * scroll-state provider and an image provider. Every get() resolves all six again, and the result
 * is null-checked. Compared with VideoListControllerFactory, it takes the ImageProvider as well.
 */
package com.evtetec.abcnews.application.componentfeed.injection.player;

import androidx.fragment.app.FragmentManager;

import com.evtetec.abcnews.application.componentfeed.repository.VideoAutoPlayController;
import com.evtetec.abcnews.application.injection.compose.ComposeComponents;
import com.evtetec.media.common.video.VideoPlayerFocusManager2;
import com.evtetec.practical.provider.ImageProvider;
import com.evtetec.prism.cards.compose.ui.lists.DefaultLazyContainerScrollStateProvider;
import com.evtetec.prism.cards.compose.ui.video.RegularStackedBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoListAdapterFactory implements Factory<RegularStackedBinder> {
  private final PlayerBinderModule module;

  /**
   * The FragmentManager is resolved on each get() call, so the binder receives whichever manager
   * the binding yields at that moment.
   */
  private final Provider<FragmentManager> fragmentManager;

  /**
   * This is VideoPlayerFocusManager2, a separate type from the VideoPlayerFocusManager the card
   * binder factories use.
   */
  private final Provider<VideoPlayerFocusManager2> videoStateHolder;

  private final Provider<ComposeComponents> composeConfig;

  private final Provider<VideoAutoPlayController> feedRepository;

  private final Provider<DefaultLazyContainerScrollStateProvider> listState;

  private final Provider<ImageProvider> practicalProvider;

  /**
   * Stores the providers only; nothing is built until get().
   */
  public VideoListAdapterFactory(PlayerBinderModule module,
      Provider<FragmentManager> fragmentManager, Provider<VideoPlayerFocusManager2> videoStateHolder,
      Provider<ComposeComponents> composeConfig, Provider<VideoAutoPlayController> feedRepository,
      Provider<DefaultLazyContainerScrollStateProvider> listState,
      Provider<ImageProvider> practicalProvider) {
    this.module = module;
    this.fragmentManager = fragmentManager;
    this.videoStateHolder = videoStateHolder;
    this.composeConfig = composeConfig;
    this.feedRepository = feedRepository;
    this.listState = listState;
    this.practicalProvider = practicalProvider;
  }

  public static VideoListAdapterFactory create(PlayerBinderModule module,
      Provider<FragmentManager> fragmentManager, Provider<VideoPlayerFocusManager2> videoStateHolder,
      Provider<ComposeComponents> composeConfig, Provider<VideoAutoPlayController> feedRepository,
      Provider<DefaultLazyContainerScrollStateProvider> listState,
      Provider<ImageProvider> practicalProvider) {
    return new VideoListAdapterFactory(module, fragmentManager, videoStateHolder, composeConfig,
        feedRepository, listState, practicalProvider);
  }

  public static RegularStackedBinder provideVideoListAdapter(PlayerBinderModule module,
      FragmentManager fragmentManager, VideoPlayerFocusManager2 videoStateHolder,
      ComposeComponents composeConfig, VideoAutoPlayController feedRepository,
      DefaultLazyContainerScrollStateProvider listState, ImageProvider practicalProvider) {

    // Arguments reach createRegularBinder in constructor order, and a null result raises
    // NullPointerException through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(
        module.createRegularBinder(
            fragmentManager,
            videoStateHolder,
            composeConfig,
            feedRepository,
            listState,
            practicalProvider)
    );
  }

  @Override
  public RegularStackedBinder get() {
    // Resolution runs left to right, so a failure in an earlier provider stops both the later
    // providers and the module call.
    return provideVideoListAdapter(module, fragmentManager.get(), videoStateHolder.get(),
        composeConfig.get(), feedRepository.get(), listState.get(), practicalProvider.get());
  }
}
