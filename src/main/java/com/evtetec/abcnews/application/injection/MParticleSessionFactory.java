/*
 * Provides an RxJava Single<MParticleInitData>, the same type MParticleFactory consumes.
 * MParticleModule.createMParticleInitializer builds it from the Application, a
 * ServiceSubcomponent, two strings and a Completable. get() resolves the five providers and calls
 * the static proxyProvide, which rejects a null Single. This class never subscribes to the Single
 * it returns.
 */
package com.evtetec.abcnews.application.injection;

import android.app.Application;

import com.evtetec.telx.mparticle.MParticleInitData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MParticleSessionFactory implements Factory<io.reactivex.Single<MParticleInitData>> {
    /**
     * apiKeyProvider and secretProvider share the type Provider<String>, so only constructor
     * position tells them apart: the fourth argument is the API key and the fifth is the secret.
     */
    private final Provider<String> apiKeyProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ServiceSubcomponent> configProvider;
    private final Provider<io.reactivex.Completable> dispatcherProvider;
    private final MParticleModule mParticleModule;
    private final Provider<String> secretProvider;

    public MParticleSessionFactory(MParticleModule mParticleModule, Provider<Application> applicationProvider, Provider<ServiceSubcomponent> configProvider, Provider<String> apiKeyProvider, Provider<String> secretProvider, Provider<io.reactivex.Completable> dispatcherProvider) {
        this.mParticleModule = mParticleModule;
        this.applicationProvider = applicationProvider;
        this.configProvider = configProvider;
        this.apiKeyProvider = apiKeyProvider;
        this.secretProvider = secretProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static MParticleSessionFactory create(MParticleModule mParticleModule, Provider<Application> applicationProvider, Provider<ServiceSubcomponent> configProvider, Provider<String> apiKeyProvider, Provider<String> secretProvider, Provider<io.reactivex.Completable> dispatcherProvider) {
        return new MParticleSessionFactory(mParticleModule, applicationProvider, configProvider, apiKeyProvider, secretProvider, dispatcherProvider);
    }

    public static io.reactivex.Single<MParticleInitData> proxyProvide(MParticleModule mParticleModule, Application application, ServiceSubcomponent serviceSubcomponent, String apiKey, String secret, io.reactivex.Completable completable) {
        return Preconditions.checkNotNullFromProvides(mParticleModule.createMParticleInitializer(application, serviceSubcomponent, apiKey, secret, completable));
    }

    @Override
    public io.reactivex.Single<MParticleInitData> get() {
        // Arguments resolve left to right, so the Application is fetched first and the Completable
        // last. Swapping the two String providers here would still compile, because their types
        // are identical.
        return proxyProvide(this.mParticleModule, this.applicationProvider.get(), this.configProvider.get(), this.apiKeyProvider.get(), this.secretProvider.get(), this.dispatcherProvider.get());
    }
}
