/*
 * Supplies a TelxReceiver built by MParticleModule.createSentryErrorReporter from five inputs: the
 * Application, a ServiceSubcomponent, a SentryDelegate, a Throwable-to-Unit error handler and a
 * String token. Each input has its own provider field, and get() resolves all of them in that
 * order on every call before delegating to the static provideTelemetry. The error handler has the
 * same Function1 type that ErrorHandlerFactory supplies.
 */
package com.evtetec.abcnews.application.injection;

import android.app.Application;

import com.evtetec.telx.TelxReceiver;
import com.evtetec.telx.sentry.SentryDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TelemetryFactory implements Factory<TelxReceiver> {
    private final MParticleModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<ServiceSubcomponent> privacyProvider;
    private final Provider<SentryDelegate> sentryProvider;
    private final Provider<Function1<Throwable, Unit>> errorHandlerProvider;
    /**
     * Provider of the String passed as the module's last argument, token.
     */
    private final Provider<String> tokenProvider;

    public TelemetryFactory(MParticleModule module, Provider<Application> applicationProvider,
            Provider<ServiceSubcomponent> privacyProvider, Provider<SentryDelegate> sentryProvider,
            Provider<Function1<Throwable, Unit>> errorHandlerProvider, Provider<String> tokenProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.privacyProvider = privacyProvider;
        this.sentryProvider = sentryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.tokenProvider = tokenProvider;
    }

    public static TelemetryFactory create(MParticleModule module, Provider<Application> applicationProvider,
            Provider<ServiceSubcomponent> privacyProvider, Provider<SentryDelegate> sentryProvider,
            Provider<Function1<Throwable, Unit>> errorHandlerProvider, Provider<String> tokenProvider) {
        return new TelemetryFactory(module, applicationProvider, privacyProvider, sentryProvider, errorHandlerProvider,
                                    tokenProvider);
    }

    /**
     * Here the parameters sentryProvider and errorHandlerProvider hold resolved values, not
     * Provider objects. The argument order must match createSentryErrorReporter, and a null
     * receiver throws.
     */
    public static TelxReceiver provideTelemetry(MParticleModule module, Application application,
            ServiceSubcomponent privacySubcomponent, SentryDelegate sentryProvider,
            Function1<Throwable, Unit> errorHandlerProvider, String token) {
        return Preconditions.checkNotNullFromProvides(module.createSentryErrorReporter(application, privacySubcomponent, sentryProvider, errorHandlerProvider, token));
    }

    @Override public TelxReceiver get() {
        // All five providers are asked afresh on each call, so no TelxReceiver is cached here.
        return provideTelemetry(module, applicationProvider.get(), privacyProvider.get(), sentryProvider.get(),
                                errorHandlerProvider.get(), tokenProvider.get());
    }
}
