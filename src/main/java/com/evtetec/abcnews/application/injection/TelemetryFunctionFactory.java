/*
 * Provides a function from MParticleApi to Completable, built by
 * MParticleModule.createDoOnInitializedHook from two context Observables and the Application. The
 * factory only stores the module and three providers, and the function is assembled when get() or
 * the static provideTelemetryFunction runs. What the function does when applied is decided inside
 * the module. Callers receive a value to invoke later, not the result of any work done here.
 */
package com.evtetec.abcnews.application.injection;

import android.app.Application;
import com.evtetec.abcnews.application.telemetry.ApplicationContext;
import com.evtetec.telx.context.ApplicationTelxContext;
import com.evtetec.telx.mparticle.MParticleApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.functions.Function1;

public final class TelemetryFunctionFactory implements Factory<Function1<MParticleApi, io.reactivex.Completable>> {
    private final MParticleModule module;
    /**
     * Supplies the Observable of ApplicationContext, passed as the module's first argument.
     */
    private final javax.inject.Provider<io.reactivex.Observable<ApplicationContext>> abcApplicationTelexContextSourceProvider;
    /**
     * Supplies the Observable of ApplicationTelxContext, passed second. The two sources have
     * different element types and cannot be swapped.
     */
    private final javax.inject.Provider<io.reactivex.Observable<ApplicationTelxContext>> applicationTelxContextSourceProvider;
    private final javax.inject.Provider<Application> applicationProvider;

    public TelemetryFunctionFactory(MParticleModule module, javax.inject.Provider<io.reactivex.Observable<ApplicationContext>> abcApplicationTelexContextSourceProvider, javax.inject.Provider<io.reactivex.Observable<ApplicationTelxContext>> applicationTelxContextSourceProvider, javax.inject.Provider<Application> applicationProvider) {
        this.module = module;
        this.abcApplicationTelexContextSourceProvider = abcApplicationTelexContextSourceProvider;
        this.applicationTelxContextSourceProvider = applicationTelxContextSourceProvider;
        this.applicationProvider = applicationProvider;
    }

    public static TelemetryFunctionFactory create(MParticleModule module, javax.inject.Provider<io.reactivex.Observable<ApplicationContext>> abcApplicationTelexContextSourceProvider, javax.inject.Provider<io.reactivex.Observable<ApplicationTelxContext>> applicationTelxContextSourceProvider, javax.inject.Provider<Application> applicationProvider) {
        return new TelemetryFunctionFactory(module, abcApplicationTelexContextSourceProvider, applicationTelxContextSourceProvider, applicationProvider);
    }

    public static Function1<MParticleApi, io.reactivex.Completable> provideTelemetryFunction(MParticleModule module, io.reactivex.Observable<ApplicationContext> abcApplicationTelexContextSource, io.reactivex.Observable<ApplicationTelxContext> applicationTelxContextSource, Application application) {
        // A null function from the module throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.createDoOnInitializedHook(abcApplicationTelexContextSource, applicationTelxContextSource, application));
    }

    @Override
    public Function1<MParticleApi, io.reactivex.Completable> get() {
        // Providers are resolved in argument order before the hook is built, once per get().
        return provideTelemetryFunction(module, abcApplicationTelexContextSourceProvider.get(), applicationTelxContextSourceProvider.get(), applicationProvider.get());
    }
}
