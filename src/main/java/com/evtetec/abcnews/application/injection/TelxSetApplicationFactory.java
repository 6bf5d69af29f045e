/*
 * Supplies a Set of TelxAdapter that TelemetryModule2.applicationAttributes builds from the
 * Application. get resolves the Application on each call and forwards it with the module to the
 * static proxy, which throws a NullPointerException via checkNotNullFromProvides if the set is
 * null; an empty set passes. Its result has the same Set type that TelxActionsSetFactory and
 * TelxSetServiceSubcomponentFactory supply.
 */
package com.evtetec.abcnews.application.injection;

import android.app.Application;

import java.util.Set;

import com.evtetec.telx.TelxAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TelxSetApplicationFactory implements Factory<Set<TelxAdapter<?, ?>>> {
    private final TelemetryModule2 telemetryModule2;
    private final Provider<Application> applicationProvider;

    public TelxSetApplicationFactory(TelemetryModule2 telemetryModule2, Provider<Application> applicationProvider) {
        this.telemetryModule2 = telemetryModule2;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Set<TelxAdapter<?, ?>> get() {
        return proxyProvideTelxSetApplication(telemetryModule2, applicationProvider.get());
    }

    public static TelxSetApplicationFactory create(TelemetryModule2 telemetryModule2, Provider<Application> applicationProvider) {
        return new TelxSetApplicationFactory(telemetryModule2, applicationProvider);
    }

    public static Set<TelxAdapter<?, ?>> proxyProvideTelxSetApplication(TelemetryModule2 instance, Application applicationProvider) {
        return Preconditions.checkNotNullFromProvides(instance.applicationAttributes(applicationProvider));
    }
}
