/*
 * Turns a VideoEventRelay into a stream of PlayerIntent by calling ExtendedPlayerModule's
 * videoEventIntents. The relay stays behind a Provider until get(), which passes it to the static
 * provideViewModelSingle.
 */
package com.evtetec.abcnews.extendedplayer.injection;

import com.evtetec.abcnews.extendedplayer.viewmodel.PlayerIntent;
import com.evtetec.media.video.relay.VideoEventRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import javax.inject.Provider;

public final class MediaRelaySingleProvider implements Factory<Observable<PlayerIntent>> {
    private final ExtendedPlayerModule module;
    private final Provider<VideoEventRelay> mediaRelayProvider;

    public MediaRelaySingleProvider(ExtendedPlayerModule extendedPlayerModule, Provider<VideoEventRelay> mediaRelayProvider) {
        this.module = extendedPlayerModule;
        this.mediaRelayProvider = mediaRelayProvider;
    }

    public static MediaRelaySingleProvider create(ExtendedPlayerModule extendedPlayerModule, Provider<VideoEventRelay> mediaRelayProvider) {
        return new MediaRelaySingleProvider(extendedPlayerModule, mediaRelayProvider);
    }

    public static Observable<PlayerIntent> provideViewModelSingle(ExtendedPlayerModule extendedPlayerModule, VideoEventRelay videoEventRelay) {
        // If videoEventIntents returns null, a NullPointerException is thrown here. Each call asks
        // the module again, so two get() calls yield two separately obtained streams.
        return Preconditions.checkNotNullFromProvides(extendedPlayerModule.videoEventIntents(videoEventRelay));
    }

    @Override // javax.inject.Provider
    public Observable<PlayerIntent> get() {
        return provideViewModelSingle(this.module, this.mediaRelayProvider.get());
    }
}
