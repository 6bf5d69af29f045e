/*
 * Supplies a DeviceInfo2 built by AppModule.provideCommonResources from the Application. get()
 * resolves the Application through its provider on each call before delegating to the static
 * provideCommon.
 */
package com.evtetec.abcnews.application.injection;

import android.app.Application;

import com.evtetec.common.DeviceInfo2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonFactory implements Factory<DeviceInfo2> {
    private final AppModule module;
    private final Provider<Application> applicationProvider;

    public CommonFactory(AppModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static CommonFactory create(AppModule module, Provider<Application> applicationProvider) {
        return new CommonFactory(module, applicationProvider);
    }

    /**
     * The Application is passed as the module's context argument, and a null DeviceInfo2 result
     * throws.
     */
    public static DeviceInfo2 provideCommon(AppModule module, Application context) {
        return Preconditions.checkNotNullFromProvides(module.provideCommonResources(context));
    }

    @Override public DeviceInfo2 get() {
        return provideCommon(module, applicationProvider.get());
    }
}
