/*
 * Static helper that makes a PlaybackApi from a RetrofitClient through
 * VideoModule.providePlaybackApi. A null result throws NullPointerException, and the class is
 * abstract, so it cannot be instantiated.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.abcnews.media.service.cfa.PlaybackApi;
import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PlaybackApiFactory implements Factory<PlaybackApi> {
    public static PlaybackApi providePlaybackApi(VideoModule instance, RetrofitClient client) {
        return Preconditions.checkNotNullFromProvides(instance.providePlaybackApi(client));
    }
}
