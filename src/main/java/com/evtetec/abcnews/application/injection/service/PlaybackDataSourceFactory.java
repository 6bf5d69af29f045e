/*
 * Static helper over VideoModule.provideVideoPlaybackSource that builds a CfaService from a
 * PlaybackApi, the NetworkStatus and a ConfigurationComponent. PlaybackApiFactory yields the
 * PlaybackApi type it needs, and a null service throws NullPointerException.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.NetworkStatus;
import com.evtetec.abcnews.media.service.cfa.PlaybackApi;
import com.evtetec.media.datasource.cfa.source.CfaService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PlaybackDataSourceFactory implements Factory<CfaService> {
    public static CfaService providePlaybackDataSource(VideoModule instance, PlaybackApi api, NetworkStatus status, ConfigurationComponent component) {
        return Preconditions.checkNotNullFromProvides(instance.provideVideoPlaybackSource(api, status, component));
    }
}
