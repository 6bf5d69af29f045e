/*
 * Supplies a TelemetrySession from TelxModule2.sessionIdentifier, which takes no arguments. get()
 * sends the stored module through the static proxyProvide, so a null session throws
 * NullPointerException.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.abcnews.application.telemetry.TelemetrySession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TelemetryFactory2 implements Factory<TelemetrySession> {
    private final TelxModule2 appModule;

    public TelemetryFactory2(TelxModule2 telxModule2) {
        this.appModule = telxModule2;
    }

    public static TelemetryFactory2 create(TelxModule2 telxModule2) {
        return new TelemetryFactory2(telxModule2);
    }

    public static TelemetrySession proxyProvide(TelxModule2 telxModule2) {
        return Preconditions.checkNotNullFromProvides(telxModule2.sessionIdentifier());
    }

    @Override
    public TelemetrySession get() {
        // No result is cached, so each get() calls sessionIdentifier again.
        return proxyProvide(this.appModule);
    }
}
