/*
 * Answers a Boolean from the injected Bundle through VideoInjection.readOverlayEnabled, resolving
 * the Bundle provider on each get().
 */
package com.evtetec.media.video.injection;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BundleFlagFactory2 implements Factory<Boolean> {
    private final Provider<Bundle> bundle;
    private final VideoInjection module;

    public BundleFlagFactory2(VideoInjection videoInjection, Provider<Bundle> bundle) {
        this.module = videoInjection;
        this.bundle = bundle;
    }

    public static BundleFlagFactory2 create(VideoInjection videoInjection, Provider<Bundle> bundle) {
        return new BundleFlagFactory2(videoInjection, bundle);
    }

    /**
     * Three other bundle-flag factories in this package also provide Boolean from the same Bundle,
     * so only the binding decides which flag a consumer receives. The primitive result needs no
     * null check.
     */
    public static boolean provideFlag(VideoInjection videoInjection, Bundle bundle) {
        return videoInjection.readOverlayEnabled(bundle);
    }

    @Override
    public Boolean get() {
        return provideFlag(this.module, this.bundle.get());
    }
}
