/*
 * Reads a PlaybackStartReason out of the injected Bundle through VideoInjection.readStartType.
 * get() fetches the Bundle from its provider on each call and passes it with the module to
 * provideAnalyticsEvent.
 */
package com.evtetec.media.video.injection;

import android.os.Bundle;

import com.evtetec.media.common.analytics.PlaybackStartReason;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsEventFactory implements Factory<PlaybackStartReason> {
    private final Provider<Bundle> bundle;
    private final VideoInjection module;

    public AnalyticsEventFactory(VideoInjection videoInjection, Provider<Bundle> bundle) {
        this.module = videoInjection;
        this.bundle = bundle;
    }

    public static AnalyticsEventFactory create(VideoInjection videoInjection, Provider<Bundle> bundle) {
        return new AnalyticsEventFactory(videoInjection, bundle);
    }

    /**
     * A null start reason from readStartType surfaces as a NullPointerException from
     * checkNotNullFromProvides, not as a null value.
     */
    public static PlaybackStartReason provideAnalyticsEvent(VideoInjection videoInjection, Bundle bundle) {
        return Preconditions.checkNotNullFromProvides(videoInjection.readStartType(bundle));
    }

    @Override
    public PlaybackStartReason get() {
        return provideAnalyticsEvent(this.module, this.bundle.get());
    }
}
