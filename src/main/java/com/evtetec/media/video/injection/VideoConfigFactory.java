/*
 * Builds a VideoPlayerDeviceConfig from Resources and an ActivityHelper through
 * VideoPlayerModule2.createDeviceConfig. get() resolves Resources first and ActivityHelper second,
 * then calls provideVideoConfig with the stored module.
 */
package com.evtetec.media.video.injection;

import android.content.res.Resources;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.media.video.config.VideoPlayerDeviceConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoConfigFactory implements Factory<VideoPlayerDeviceConfig> {
    private final Provider<ActivityHelper> activityHelper;
    private final Provider<Resources> resources;
    private final VideoPlayerModule2 viewModule;

    /**
     * The constructor and create take resources before activityHelper, the same order
     * createDeviceConfig expects. The two providers have distinct types, so swapping them would
     * not compile.
     */
    public VideoConfigFactory(VideoPlayerModule2 videoPlayerModule2, Provider<Resources> resources, Provider<ActivityHelper> activityHelper) {
        this.viewModule = videoPlayerModule2;
        this.resources = resources;
        this.activityHelper = activityHelper;
    }

    public static VideoConfigFactory create(VideoPlayerModule2 videoPlayerModule2, Provider<Resources> resources, Provider<ActivityHelper> activityHelper) {
        return new VideoConfigFactory(videoPlayerModule2, resources, activityHelper);
    }

    /**
     * A null device config throws NullPointerException here. VideoViewFactory takes a provider of
     * this type as its third argument.
     */
    public static VideoPlayerDeviceConfig provideVideoConfig(VideoPlayerModule2 videoPlayerModule2, Resources resources, ActivityHelper activityHelper) {
        return Preconditions.checkNotNullFromProvides(videoPlayerModule2.createDeviceConfig(resources, activityHelper));
    }

    @Override
    public VideoPlayerDeviceConfig get() {
        return provideVideoConfig(this.viewModule, this.resources.get(), this.activityHelper.get());
    }
}
