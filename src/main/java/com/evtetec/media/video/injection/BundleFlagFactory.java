/*
 * Turns the injected Bundle into a Boolean by asking VideoInjection.readIsMuted. get() resolves
 * the Bundle on each call.
 */
package com.evtetec.media.video.injection;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BundleFlagFactory implements Factory<Boolean> {
    private final Provider<Bundle> bundle;
    private final VideoInjection module;

    public BundleFlagFactory(VideoInjection videoInjection, Provider<Bundle> bundle) {
        this.module = videoInjection;
        this.bundle = bundle;
    }

    public static BundleFlagFactory create(VideoInjection videoInjection, Provider<Bundle> bundle) {
        return new BundleFlagFactory(videoInjection, bundle);
    }

    /**
     * The result is a primitive boolean, so no null check applies. get() boxes it to Boolean to
     * satisfy Factory<Boolean>.
     */
    public static boolean provideFlag(VideoInjection videoInjection, Bundle bundle) {
        return videoInjection.readIsMuted(bundle);
    }

    @Override
    public Boolean get() {
        return provideFlag(this.module, this.bundle.get());
    }
}
