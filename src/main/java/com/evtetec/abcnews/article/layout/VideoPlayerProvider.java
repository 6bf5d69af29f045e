/*
 * Supplies the VideoPlayerFocusManager that ArticleVideoCardFactory.createVideoFocusManager makes
 * from an auto-play controller, a focus manager view model and an RxJava Observable of volume key
 * presses. get() resolves the three Providers in that order and forwards them through the static
 * provideVideoPlayer.
 */
package com.evtetec.abcnews.article.layout;

import com.evtetec.abcnews.application.componentfeed.repository.VideoAutoPlayController;
import com.evtetec.media.common.video.VideoPlayerFocusManager;
import com.evtetec.media.common.video.VideoPlayerFocusManagerViewModel;
import com.evtetec.mvi.relay.VolumeKeyPressed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class VideoPlayerProvider implements Factory<VideoPlayerFocusManager> {
    private final Provider<VideoAutoPlayController> autoPlayControllerProvider;
    private final Provider<VideoPlayerFocusManagerViewModel> viewModelProvider;
    /**
     * get() obtains the Observable itself but never subscribes to it. Subscribing and disposing
     * are left to the object the module builds.
     */
    private final Provider<Observable<VolumeKeyPressed>> volumeKeyEventsProvider;
    private final ArticleVideoCardFactory module;

    public VideoPlayerProvider(ArticleVideoCardFactory module, Provider<VideoAutoPlayController> autoPlayControllerProvider, Provider<VideoPlayerFocusManagerViewModel> viewModelProvider, Provider<Observable<VolumeKeyPressed>> volumeKeyEventsProvider) {
        this.module = module;
        this.autoPlayControllerProvider = autoPlayControllerProvider;
        this.viewModelProvider = viewModelProvider;
        this.volumeKeyEventsProvider = volumeKeyEventsProvider;
    }

    public static VideoPlayerProvider create(ArticleVideoCardFactory module, Provider<VideoAutoPlayController> autoPlayControllerProvider, Provider<VideoPlayerFocusManagerViewModel> viewModelProvider, Provider<Observable<VolumeKeyPressed>> volumeKeyEventsProvider) {
        return new VideoPlayerProvider(module, autoPlayControllerProvider, viewModelProvider, volumeKeyEventsProvider);
    }

    /**
     * A null VideoPlayerFocusManager throws NullPointerException. The view model is whatever its
     * Provider yields, so its lifecycle is set by its binding, not by this factory.
     */
    public static VideoPlayerFocusManager provideVideoPlayer(ArticleVideoCardFactory module, VideoAutoPlayController autoPlayController, VideoPlayerFocusManagerViewModel viewModel, Observable<VolumeKeyPressed> volumeKeyEvents) {
        return Preconditions.checkNotNullFromProvides(module.createVideoFocusManager(autoPlayController, viewModel, volumeKeyEvents));
    }

    /**
     * Each call creates a focus manager through the module again, pairing it with newly resolved
     * controller, view model and event stream values.
     */
    @Override // javax.inject.Provider
    public VideoPlayerFocusManager get() {
        return provideVideoPlayer(this.module, this.autoPlayControllerProvider.get(), this.viewModelProvider.get(), this.volumeKeyEventsProvider.get());
    }
}
