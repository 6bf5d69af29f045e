/*
 * Reads an ImmersiveType from the injected Bundle by calling VideoInjection.readImmersive. get()
 * resolves the Bundle provider on every call and forwards it with the module to provideVideoModel.
 */
package com.evtetec.media.video.injection;

import android.os.Bundle;

import com.evtetec.media.common.video.model.ImmersiveType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BundleVideoModelFactory implements Factory<ImmersiveType> {
    private final Provider<Bundle> bundle;
    private final VideoInjection module;

    public BundleVideoModelFactory(VideoInjection videoInjection, Provider<Bundle> bundle) {
        this.module = videoInjection;
        this.bundle = bundle;
    }

    public static BundleVideoModelFactory create(VideoInjection videoInjection, Provider<Bundle> bundle) {
        return new BundleVideoModelFactory(videoInjection, bundle);
    }

    /**
     * checkNotNullFromProvides converts a null ImmersiveType into a NullPointerException, so
     * consumers of this binding never receive null.
     */
    public static ImmersiveType provideVideoModel(VideoInjection videoInjection, Bundle bundle) {
        return Preconditions.checkNotNullFromProvides(videoInjection.readImmersive(bundle));
    }

    @Override
    public ImmersiveType get() {
        return provideVideoModel(this.module, this.bundle.get());
    }
}
