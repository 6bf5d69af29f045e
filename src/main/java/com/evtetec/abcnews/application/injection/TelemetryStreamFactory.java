package com.evtetec.abcnews.application.injection;

import android.app.Application;
import com.evtetec.abcnews.application.telemetry.ApplicationContext;
import com.evtetec.abcnews.application.telemetry.TelemetrySession;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the ApplicationContext stream from the Application, the ServiceSubcomponent, the
 * configuration dependencies and the TelemetrySession.
 */
public final class TelemetryStreamFactory implements Factory<io.reactivex.Observable<ApplicationContext>> {
    private final TelemetryModule module;
    private final javax.inject.Provider<Application> provider;
    private final javax.inject.Provider<ServiceSubcomponent> secondProvider;
    private final javax.inject.Provider<ApplicationConfigurationDependencies> thirdProvider;
    private final javax.inject.Provider<TelemetrySession> fourthProvider;

    public TelemetryStreamFactory(TelemetryModule module, javax.inject.Provider<Application> provider, javax.inject.Provider<ServiceSubcomponent> secondProvider, javax.inject.Provider<ApplicationConfigurationDependencies> thirdProvider, javax.inject.Provider<TelemetrySession> fourthProvider) {
        this.module = module;
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    public static TelemetryStreamFactory create(TelemetryModule module, javax.inject.Provider<Application> provider, javax.inject.Provider<ServiceSubcomponent> secondProvider, javax.inject.Provider<ApplicationConfigurationDependencies> thirdProvider, javax.inject.Provider<TelemetrySession> fourthProvider) {
        return new TelemetryStreamFactory(module, provider, secondProvider, thirdProvider, fourthProvider);
    }

    /**
     * All four arguments are passed unchanged to provideApplicationTelexContextSource. A null
     * result throws NullPointerException.
     */
    public static io.reactivex.Observable<ApplicationContext> provideTelemetryStream(TelemetryModule module, Application context, ServiceSubcomponent service, ApplicationConfigurationDependencies dependencies, TelemetrySession session) {
        return Preconditions.checkNotNullFromProvides(module.provideApplicationTelexContextSource(context, service, dependencies, session));
    }

    @Override
    public io.reactivex.Observable<ApplicationContext> get() {
        // Arguments are evaluated left to right, so all four providers are resolved in field order
        // on every call. This class caches no stream.
        return provideTelemetryStream(module, provider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
    }
}
