/*
 * Produces an Observable of ApplicationContext from
 * TelemetryModule.provideApplicationTelexContextSource, which receives the Application, a
 * ServiceSubcomponent, the ApplicationConfigurationDependencies and a TelemetrySession. This
 * Observable type is the same as the context input taken by CourierHubFactory and
 * TelemetryFunctionFactory, so values built here match what those factories expect. All four
 * inputs are resolved from providers inside get(), and each call goes through the module again.
 */
package com.evtetec.abcnews.application.injection;

import android.app.Application;
import com.evtetec.abcnews.application.telemetry.ApplicationContext;
import com.evtetec.abcnews.application.telemetry.TelemetrySession;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TelemetryStreamFactory implements Factory<io.reactivex.Observable<ApplicationContext>> {
    private final TelemetryModule module;
    private final javax.inject.Provider<Application> applicationProvider;
    private final javax.inject.Provider<ServiceSubcomponent> serviceSubcomponentProvider;
    /**
     * Supplies configuration dependencies, a separate type from the core dependencies that the
     * String factories read.
     */
    private final javax.inject.Provider<ApplicationConfigurationDependencies> applicationConfigurationDependenciesProvider;
    /**
     * Supplies the TelemetrySession passed as the module's last argument.
     */
    private final javax.inject.Provider<TelemetrySession> sessionProvider;

    public TelemetryStreamFactory(TelemetryModule module, javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<ServiceSubcomponent> serviceSubcomponentProvider, javax.inject.Provider<ApplicationConfigurationDependencies> applicationConfigurationDependenciesProvider, javax.inject.Provider<TelemetrySession> sessionProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.serviceSubcomponentProvider = serviceSubcomponentProvider;
        this.applicationConfigurationDependenciesProvider = applicationConfigurationDependenciesProvider;
        this.sessionProvider = sessionProvider;
    }

    public static TelemetryStreamFactory create(TelemetryModule module, javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<ServiceSubcomponent> serviceSubcomponentProvider, javax.inject.Provider<ApplicationConfigurationDependencies> applicationConfigurationDependenciesProvider, javax.inject.Provider<TelemetrySession> sessionProvider) {
        return new TelemetryStreamFactory(module, applicationProvider, serviceSubcomponentProvider, applicationConfigurationDependenciesProvider, sessionProvider);
    }

    public static io.reactivex.Observable<ApplicationContext> provideTelemetryStream(TelemetryModule module, Application application, ServiceSubcomponent serviceSubcomponent, ApplicationConfigurationDependencies applicationConfigurationDependencies, TelemetrySession session) {
        // A null Observable from the module throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideApplicationTelexContextSource(application, serviceSubcomponent, applicationConfigurationDependencies, session));
    }

    @Override
    public io.reactivex.Observable<ApplicationContext> get() {
        // Providers are resolved in parameter order: application, subcomponent, configuration
        // dependencies, then session.
        return provideTelemetryStream(module, applicationProvider.get(), serviceSubcomponentProvider.get(), applicationConfigurationDependenciesProvider.get(), sessionProvider.get());
    }
}
