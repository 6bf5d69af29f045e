/*
 * Exposes the Application held by AppModule as an injectable binding. get and the static proxy
 * both read it through AppModule.getApplication, and checkNotNullFromProvides throws a
 * NullPointerException if that returns null.
 */
package com.evtetec.abcnews.application.injection;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory<Application> {
    private final AppModule appModule;

    public ApplicationFactory(AppModule appModule) {
        this.appModule = appModule;
    }

    @Override
    public Application get() {
        return proxyProvideApplication(appModule);
    }

    public static ApplicationFactory create(AppModule appModule) {
        return new ApplicationFactory(appModule);
    }

    public static Application proxyProvideApplication(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.getApplication());
    }
}
