/*
 * Reads a CardStyle from the injected Bundle through VideoInjection.readMediaPageViewType. Each
 * get() resolves the Bundle provider and passes it, with the module, to provideMediaModel.
 */
package com.evtetec.media.video.injection;

import android.os.Bundle;

import com.evtetec.media.video.model.CardStyle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaModelFactory implements Factory<CardStyle> {
    private final Provider<Bundle> bundle;
    private final VideoInjection module;

    public MediaModelFactory(VideoInjection videoInjection, Provider<Bundle> bundle) {
        this.module = videoInjection;
        this.bundle = bundle;
    }

    public static MediaModelFactory create(VideoInjection videoInjection, Provider<Bundle> bundle) {
        return new MediaModelFactory(videoInjection, bundle);
    }

    /**
     * The result is null-checked: if readMediaPageViewType returns null, checkNotNullFromProvides
     * throws NullPointerException instead of returning it.
     */
    public static CardStyle provideMediaModel(VideoInjection videoInjection, Bundle bundle) {
        return Preconditions.checkNotNullFromProvides(videoInjection.readMediaPageViewType(bundle));
    }

    @Override
    public CardStyle get() {
        return provideMediaModel(this.module, this.bundle.get());
    }
}
