/*
 * Extracts a HashMap of String keys to Object values from the injected Bundle using
 * VideoInjection.readVideoParams. get() resolves the Bundle per call and passes it with the module
 * to provideParamsMap.
 */
package com.evtetec.media.video.injection;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.HashMap;

import javax.inject.Provider;

public final class BundleMapFactory implements Factory<HashMap<String, Object>> {
    private final Provider<Bundle> bundle;
    private final VideoInjection module;

    public BundleMapFactory(VideoInjection videoInjection, Provider<Bundle> bundle) {
        this.module = videoInjection;
        this.bundle = bundle;
    }

    public static BundleMapFactory create(VideoInjection videoInjection, Provider<Bundle> bundle) {
        return new BundleMapFactory(videoInjection, bundle);
    }

    /**
     * A null map throws NullPointerException from checkNotNullFromProvides. An empty map is not
     * null, so it passes through unchanged.
     */
    public static HashMap<String, Object> provideParamsMap(VideoInjection videoInjection, Bundle bundle) {
        return Preconditions.checkNotNullFromProvides(videoInjection.readVideoParams(bundle));
    }

    @Override
    public HashMap<String, Object> get() {
        return provideParamsMap(this.module, this.bundle.get());
    }
}
