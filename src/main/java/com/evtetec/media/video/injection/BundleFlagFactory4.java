/*
 * Derives a Boolean from the injected Bundle through VideoInjection.readSkipPreviousEnabled,
 * fetching the Bundle from its provider on every get().
 */
package com.evtetec.media.video.injection;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BundleFlagFactory4 implements Factory<Boolean> {
    private final Provider<Bundle> bundle;
    private final VideoInjection module;

    public BundleFlagFactory4(VideoInjection videoInjection, Provider<Bundle> bundle) {
        this.module = videoInjection;
        this.bundle = bundle;
    }

    public static BundleFlagFactory4 create(VideoInjection videoInjection, Provider<Bundle> bundle) {
        return new BundleFlagFactory4(videoInjection, bundle);
    }

    /**
     * Shares the Boolean type with BundleFlagFactory3, which calls readSkipNextEnabled. Swapping
     * the two bindings would still compile, so only the binding keeps them apart. The primitive
     * result needs no null check.
     */
    public static boolean provideFlag(VideoInjection videoInjection, Bundle bundle) {
        return videoInjection.readSkipPreviousEnabled(bundle);
    }

    @Override
    public Boolean get() {
        return provideFlag(this.module, this.bundle.get());
    }
}
