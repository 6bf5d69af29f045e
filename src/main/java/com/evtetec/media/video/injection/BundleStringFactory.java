/*
 * Reads a String from the injected Bundle through VideoInjection.readPlayerId, resolving the
 * Bundle on each get().
 */
package com.evtetec.media.video.injection;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BundleStringFactory implements Factory<String> {
    private final Provider<Bundle> bundle;
    private final VideoInjection module;

    public BundleStringFactory(VideoInjection videoInjection, Provider<Bundle> bundle) {
        this.module = videoInjection;
        this.bundle = bundle;
    }

    public static BundleStringFactory create(VideoInjection videoInjection, Provider<Bundle> bundle) {
        return new BundleStringFactory(videoInjection, bundle);
    }

    /**
     * A null from readPlayerId throws NullPointerException here, while an empty String passes the
     * check unchanged. The provided type is plain String, so consumers depend on the binding, not
     * the type, to receive this value.
     */
    public static String provideString(VideoInjection videoInjection, Bundle bundle) {
        return Preconditions.checkNotNullFromProvides(videoInjection.readPlayerId(bundle));
    }

    @Override
    public String get() {
        return provideString(this.module, this.bundle.get());
    }
}
