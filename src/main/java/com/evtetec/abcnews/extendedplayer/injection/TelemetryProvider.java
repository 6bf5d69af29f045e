/*
 * Supplies a GroupContext.GroupContextBuilder from ExtendedPlayerTelemetryModule's
 * provideGroupContextBuilder and throws NullPointerException if it returns null.
 * TelemetryCourierProvider takes a builder of this type as one of its courier inputs.
 */
package com.evtetec.abcnews.extendedplayer.injection;

import com.evtetec.prism.ui.telemetry.GroupContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TelemetryProvider implements Factory<GroupContext.GroupContextBuilder> {
    private final ExtendedPlayerTelemetryModule component;

    public TelemetryProvider(ExtendedPlayerTelemetryModule extendedPlayerTelemetryModule) {
        this.component = extendedPlayerTelemetryModule;
    }

    public static TelemetryProvider create(ExtendedPlayerTelemetryModule extendedPlayerTelemetryModule) {
        return new TelemetryProvider(extendedPlayerTelemetryModule);
    }

    public static GroupContext.GroupContextBuilder provideTelemetryTracker(ExtendedPlayerTelemetryModule extendedPlayerTelemetryModule) {
        return Preconditions.checkNotNullFromProvides(extendedPlayerTelemetryModule.provideGroupContextBuilder());
    }

    @Override // javax.inject.Provider
    public GroupContext.GroupContextBuilder get() {
        // Nothing is cached, and each get() asks the module again, so the module or the scoping
        // decides whether callers share one builder.
        return provideTelemetryTracker(this.component);
    }
}
