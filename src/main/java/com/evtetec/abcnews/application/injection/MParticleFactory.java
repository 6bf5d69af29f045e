/*
 * Produces the QueuedMParticleApi binding by passing MParticleModule.createMParticleReceiver an
 * initialization Single, a configuration, a set of listeners and an error handler. get() pulls
 * each value from its Provider and delegates to the static proxyProvide, which rejects a null
 * result. The Single is passed along as an object; this class never subscribes to it.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.telx.mparticle.MParticleApi;
import com.evtetec.telx.mparticle.MParticleConfiguration;
import com.evtetec.telx.mparticle.MParticleInitData;
import com.evtetec.telx.mparticle.QueuedMParticleApi;

import java.util.Set;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MParticleFactory implements Factory<QueuedMParticleApi> {
    private final Provider<MParticleConfiguration> configProvider;
    /**
     * Each listener maps an MParticleApi to an RxJava Completable. This class hands the Set to the
     * module without reading it, so an empty set is passed on like any other.
     */
    private final Provider<Set<Function1<MParticleApi, io.reactivex.Completable>>> listenersProvider;
    private final MParticleModule mParticleModule;
    private final Provider<io.reactivex.Single<MParticleInitData>> sessionProvider;
    /**
     * A Kotlin function that takes a Throwable and returns Unit; this class only forwards it and
     * never invokes it.
     */
    private final Provider<Function1<Throwable, Unit>> errorHandlerProvider;

    public MParticleFactory(MParticleModule mParticleModule, Provider<io.reactivex.Single<MParticleInitData>> sessionProvider, Provider<MParticleConfiguration> configProvider, Provider<Set<Function1<MParticleApi, io.reactivex.Completable>>> listenersProvider, Provider<Function1<Throwable, Unit>> errorHandlerProvider) {
        this.mParticleModule = mParticleModule;
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
        this.listenersProvider = listenersProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static MParticleFactory create(MParticleModule mParticleModule, Provider<io.reactivex.Single<MParticleInitData>> sessionProvider, Provider<MParticleConfiguration> configProvider, Provider<Set<Function1<MParticleApi, io.reactivex.Completable>>> listenersProvider, Provider<Function1<Throwable, Unit>> errorHandlerProvider) {
        return new MParticleFactory(mParticleModule, sessionProvider, configProvider, listenersProvider, errorHandlerProvider);
    }

    public static QueuedMParticleApi proxyProvide(MParticleModule mParticleModule, io.reactivex.Single<MParticleInitData> single, MParticleConfiguration mParticleConfiguration, Set<Function1<MParticleApi, io.reactivex.Completable>> set, Function1<Throwable, Unit> errorHandler) {
        return Preconditions.checkNotNullFromProvides(mParticleModule.createMParticleReceiver(single, mParticleConfiguration, set, errorHandler));
    }

    @Override
    public QueuedMParticleApi get() {
        // Providers are called in argument order: session Single, configuration, listener set,
        // error handler. Nothing is cached between calls.
        return proxyProvide(this.mParticleModule, this.sessionProvider.get(), this.configProvider.get(), this.listenersProvider.get(), this.errorHandlerProvider.get());
    }
}
