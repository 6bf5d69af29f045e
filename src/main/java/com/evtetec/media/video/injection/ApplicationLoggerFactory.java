/*
 * Builds a NetworkStatus from the Application by calling
 * VideoPlayerModule2.createConnectivityService. get() resolves the Application provider on each
 * call and hands it to provideLogger with the stored module.
 */
package com.evtetec.media.video.injection;

import android.app.Application;

import com.evtetec.NetworkStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationLoggerFactory implements Factory<NetworkStatus> {
    private final Provider<Application> application;
    private final VideoPlayerModule2 module;

    public ApplicationLoggerFactory(VideoPlayerModule2 videoPlayerModule2, Provider<Application> application) {
        this.module = videoPlayerModule2;
        this.application = application;
    }

    public static ApplicationLoggerFactory create(VideoPlayerModule2 videoPlayerModule2, Provider<Application> application) {
        return new ApplicationLoggerFactory(videoPlayerModule2, application);
    }

    /**
     * The result of createConnectivityService is checked, and null raises NullPointerException
     * from checkNotNullFromProvides. The module, not this factory, decides whether each call makes
     * a new NetworkStatus.
     */
    public static NetworkStatus provideLogger(VideoPlayerModule2 videoPlayerModule2, Application application) {
        return Preconditions.checkNotNullFromProvides(videoPlayerModule2.createConnectivityService(application));
    }

    @Override
    public NetworkStatus get() {
        return provideLogger(this.module, this.application.get());
    }
}
