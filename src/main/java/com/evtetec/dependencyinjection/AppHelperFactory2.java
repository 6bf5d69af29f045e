/*
 * Supplies an IntegerResourceProvider to Dagger from the Application. get() takes the Application
 * from its provider and passes it, with the stored module, to the static provideAppHelper. That
 * method calls the module and rejects a null result. Nothing is cached, so each get() returns
 * whatever the module produces on that call.
 */
package com.evtetec.dependencyinjection;

import android.app.Application;

import com.evtetec.helper.app.IntegerResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The bound type is IntegerResourceProvider, and the module method called is
 * provideIntegerResourceProvider. Keep both in step if either changes.
 */
public final class AppHelperFactory2 implements Factory<IntegerResourceProvider> {
    private final ApplicationHelperModule module;

    private final Provider<Application> applicationProvider;

    public AppHelperFactory2(ApplicationHelperModule applicationHelperModule,
                             Provider<Application> applicationProvider) {
        this.module = applicationHelperModule;
        this.applicationProvider = applicationProvider;
    }

    public static AppHelperFactory2 create(ApplicationHelperModule applicationHelperModule,
                                           Provider<Application> applicationProvider) {
        return new AppHelperFactory2(applicationHelperModule, applicationProvider);
    }

    public static IntegerResourceProvider provideAppHelper(
            ApplicationHelperModule applicationHelperModule, Application application) {
        // If the module returns null, this throws a NullPointerException rather than letting null
        // reach the injected field.
        return Preconditions.checkNotNullFromProvides(applicationHelperModule
                .provideIntegerResourceProvider(application));
    }

    @Override
    public IntegerResourceProvider get() {
        return provideAppHelper(this.module, this.applicationProvider.get());
    }
}
