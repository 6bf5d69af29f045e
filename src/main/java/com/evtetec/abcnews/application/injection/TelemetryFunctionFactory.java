package com.evtetec.abcnews.application.injection;

import android.app.Application;
import com.evtetec.abcnews.application.telemetry.ApplicationContext;
import com.evtetec.telx.context.ApplicationTelxContext;
import com.evtetec.telx.mparticle.MParticleApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.functions.Function1;

/**
 * Supplies the function that the module builds from two context streams and the Application. The
 * function takes an MParticleApi and returns the declared result type.
 */
public final class TelemetryFunctionFactory implements Factory<Function1<MParticleApi, io.reactivex.Completable>> {
    private final MParticleModule module;
    private final javax.inject.Provider<io.reactivex.Observable<ApplicationContext>> provider;
    private final javax.inject.Provider<io.reactivex.Observable<ApplicationTelxContext>> secondProvider;
    private final javax.inject.Provider<Application> thirdProvider;

    public TelemetryFunctionFactory(MParticleModule module, javax.inject.Provider<io.reactivex.Observable<ApplicationContext>> provider, javax.inject.Provider<io.reactivex.Observable<ApplicationTelxContext>> secondProvider, javax.inject.Provider<Application> thirdProvider) {
        this.module = module;
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static TelemetryFunctionFactory create(MParticleModule module, javax.inject.Provider<io.reactivex.Observable<ApplicationContext>> provider, javax.inject.Provider<io.reactivex.Observable<ApplicationTelxContext>> secondProvider, javax.inject.Provider<Application> thirdProvider) {
        return new TelemetryFunctionFactory(module, provider, secondProvider, thirdProvider);
    }

    public static Function1<MParticleApi, io.reactivex.Completable> provideTelemetryFunction(MParticleModule module, io.reactivex.Observable<ApplicationContext> telemetryContext, io.reactivex.Observable<ApplicationTelxContext> telemetryCourier, Application context) {
        // If createDoOnInitializedHook returns null, this throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.createDoOnInitializedHook(telemetryContext, telemetryCourier, context));
    }

    @Override
    public Function1<MParticleApi, io.reactivex.Completable> get() {
        // Java evaluates arguments left to right, so the three providers are resolved in field
        // order on every call. No result is cached.
        return provideTelemetryFunction(module, provider.get(), secondProvider.get(), thirdProvider.get());
    }
}
