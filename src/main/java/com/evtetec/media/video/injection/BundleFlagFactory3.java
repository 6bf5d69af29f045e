/*
 * Derives a Boolean from the injected Bundle through VideoInjection.readSkipNextEnabled. Each
 * get() resolves the Bundle again and delegates to provideFlag.
 */
package com.evtetec.media.video.injection;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BundleFlagFactory3 implements Factory<Boolean> {
    private final Provider<Bundle> bundle;
    private final VideoInjection module;

    public BundleFlagFactory3(VideoInjection videoInjection, Provider<Bundle> bundle) {
        this.module = videoInjection;
        this.bundle = bundle;
    }

    public static BundleFlagFactory3 create(VideoInjection videoInjection, Provider<Bundle> bundle) {
        return new BundleFlagFactory3(videoInjection, bundle);
    }

    /**
     * Returns a primitive, so the value cannot be null and checkNotNullFromProvides is not used.
     * Autoboxing in get() turns it into the Boolean that the Factory interface expects.
     */
    public static boolean provideFlag(VideoInjection videoInjection, Bundle bundle) {
        return videoInjection.readSkipNextEnabled(bundle);
    }

    @Override
    public Boolean get() {
        return provideFlag(this.module, this.bundle.get());
    }
}
