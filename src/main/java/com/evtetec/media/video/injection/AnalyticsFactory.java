/*
 * Exposes the CourierRepository held by the PlayerDependencies component. get() forwards to
 * provideAnalytics, which calls getCourierRepository on every call, so nothing is cached here. A
 * null result throws instead of being returned.
 */
package com.evtetec.media.video.injection;

import com.evtetec.media.player.telx.analytics.CourierRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsFactory implements Factory<CourierRepository> {
    private final PlayerDependencies component;

    public AnalyticsFactory(PlayerDependencies playerDependencies) {
        this.component = playerDependencies;
    }

    public static AnalyticsFactory create(PlayerDependencies playerDependencies) {
        return new AnalyticsFactory(playerDependencies);
    }

    public static CourierRepository provideAnalytics(PlayerDependencies playerDependencies) {
        return Preconditions.checkNotNullFromProvides(playerDependencies.getCourierRepository());
    }

    @Override
    public CourierRepository get() {
        return provideAnalytics(this.component);
    }
}
