/*
 * Supplies an AssetManager that AppModule.provideAssetManager derives from the Application. get
 * resolves the Application provider on each call and passes it with the module to the static
 * proxy, which rejects a null result with a NullPointerException from checkNotNullFromProvides.
 */
package com.evtetec.abcnews.application.injection;

import android.app.Application;
import android.content.res.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AssetManagerFactory implements Factory<AssetManager> {
    private final AppModule appModule;
    private final Provider<Application> applicationProvider;

    public AssetManagerFactory(AppModule appModule, Provider<Application> applicationProvider) {
        this.appModule = appModule;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public AssetManager get() {
        // The Application is resolved before the module method runs, so if the Application
        // provider throws, the module is never called.
        return proxyProvideAssetManager(appModule, applicationProvider.get());
    }

    public static AssetManagerFactory create(AppModule appModule, Provider<Application> applicationProvider) {
        return new AssetManagerFactory(appModule, applicationProvider);
    }

    public static AssetManager proxyProvideAssetManager(AppModule instance, Application applicationProvider) {
        return Preconditions.checkNotNullFromProvides(instance.provideAssetManager(applicationProvider));
    }
}
