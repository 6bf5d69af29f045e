/*
 * Supplies the VideoPlayerFocusManager that ArticleCardsFactory takes. The module's
 * createVideoFocusManager builds it from a VideoAutoPlayController, the focus view model and an
 * Observable of VolumeKeyPressed events. The view model is the type BlogAutoplayFactory builds, so
 * the focus chain runs from that factory through this one into the card renderer. get resolves the
 * three providers in order and calls the static provideVideo, which rejects a null result.
 */
package com.evtetec.abcnews.blog.layout;

import com.evtetec.abcnews.application.componentfeed.repository.VideoAutoPlayController;
import com.evtetec.media.common.video.VideoPlayerFocusManager;
import com.evtetec.media.common.video.VideoPlayerFocusManagerViewModel;
import com.evtetec.mvi.relay.VolumeKeyPressed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class BlogVideoFactory implements Factory<VideoPlayerFocusManager> {
    private final VideoPlayerModule module;
    private final Provider<VideoAutoPlayController> autoPlaySettingsRepository;
    private final Provider<VideoPlayerFocusManagerViewModel> videoPlayer;
    /**
     * Yields the volume-key Observable itself. This class does not subscribe to it; it only passes
     * the stream on to the module.
     */
    private final Provider<Observable<VolumeKeyPressed>> relay;

    public BlogVideoFactory(VideoPlayerModule module, Provider<VideoAutoPlayController> autoPlaySettingsRepository, Provider<VideoPlayerFocusManagerViewModel> videoPlayer, Provider<Observable<VolumeKeyPressed>> relay) {
        this.module = module;
        this.autoPlaySettingsRepository = autoPlaySettingsRepository;
        this.videoPlayer = videoPlayer;
        this.relay = relay;
    }

    public static BlogVideoFactory create(VideoPlayerModule module, Provider<VideoAutoPlayController> autoPlaySettingsRepository, Provider<VideoPlayerFocusManagerViewModel> videoPlayer, Provider<Observable<VolumeKeyPressed>> relay) {
        return new BlogVideoFactory(module, autoPlaySettingsRepository, videoPlayer, relay);
    }

    public static VideoPlayerFocusManager provideVideo(VideoPlayerModule instance, VideoAutoPlayController autoPlaySettingsRepository, VideoPlayerFocusManagerViewModel videoPlayer, Observable<VolumeKeyPressed> relay) {
        return Preconditions.checkNotNullFromProvides(instance.createVideoFocusManager(autoPlaySettingsRepository, videoPlayer, relay));
    }

    /**
     * Resolves autoPlaySettingsRepository, then videoPlayer, then relay. If videoPlayer throws,
     * relay is never requested and the module is not called.
     */
    @Override
    public VideoPlayerFocusManager get() {
        return provideVideo(module, autoPlaySettingsRepository.get(), videoPlayer.get(), relay.get());
    }
}
