/*
 * Builds a VideoPlayerPrismConfig from Resources through VideoPlayerModule2.createPrismConfig.
 * get() resolves the Resources provider on each call and passes it, with the stored module, to
 * providePlayerConfig.
 */
package com.evtetec.media.video.injection;

import android.content.res.Resources;

import com.evtetec.media.video.config.VideoPlayerPrismConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerConfigFactory implements Factory<VideoPlayerPrismConfig> {
    private final Provider<Resources> resources;
    private final VideoPlayerModule2 viewModule;

    public PlayerConfigFactory(VideoPlayerModule2 videoPlayerModule2, Provider<Resources> resources) {
        this.viewModule = videoPlayerModule2;
        this.resources = resources;
    }

    public static PlayerConfigFactory create(VideoPlayerModule2 videoPlayerModule2, Provider<Resources> resources) {
        return new PlayerConfigFactory(videoPlayerModule2, resources);
    }

    /**
     * A null config throws NullPointerException. VideoViewFactory takes a
     * Provider<VideoPlayerPrismConfig> next to a Provider<VideoPlayerDeviceConfig>, and their
     * distinct types keep the two configs from being passed in each other's place.
     */
    public static VideoPlayerPrismConfig providePlayerConfig(VideoPlayerModule2 videoPlayerModule2, Resources resources) {
        return Preconditions.checkNotNullFromProvides(videoPlayerModule2.createPrismConfig(resources));
    }

    @Override
    public VideoPlayerPrismConfig get() {
        return providePlayerConfig(this.viewModule, this.resources.get());
    }
}
