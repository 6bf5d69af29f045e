/*
 * Returns the NetworkStatus that AppServicesModule.provideApplicationDelegate builds from the
 * Application, which get() takes from its provider at call time.
 */
package com.evtetec.abcnews.application.injection;

import android.app.Application;
import com.evtetec.NetworkStatus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourierClientFactory implements Factory<NetworkStatus> {
    private final AppServicesModule module;
    /**
     * Read only inside get(), so the Application is resolved on each request rather than at
     * construction.
     */
    private final javax.inject.Provider<Application> provider;

    public CourierClientFactory(AppServicesModule module, javax.inject.Provider<Application> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static CourierClientFactory create(AppServicesModule module, javax.inject.Provider<Application> provider) {
        return new CourierClientFactory(module, provider);
    }

    public static NetworkStatus provideCourierClient(AppServicesModule module, Application context) {
        // A null NetworkStatus from the module is turned into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideApplicationDelegate(context));
    }

    @Override
    public NetworkStatus get() {
        return provideCourierClient(module, provider.get());
    }
}
