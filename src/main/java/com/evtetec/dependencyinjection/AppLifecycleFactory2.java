/*
 * Lets Dagger obtain a ResourceHelper. get() reads the Application from the stored provider and
 * routes it through the static provideAppLifecycle. Other code can call that method directly with
 * its own module and Application. The factory holds only the module and the provider and keeps no
 * result between calls.
 */
package com.evtetec.dependencyinjection;

import android.app.Application;

import com.evtetec.helper.app.ResourceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The bound type is ResourceHelper, built by the module's provideResourceHelper from the
 * Application.
 */
public final class AppLifecycleFactory2 implements Factory<ResourceHelper> {
    private final ApplicationHelperModule module;

    private final Provider<Application> applicationProvider;

    public AppLifecycleFactory2(ApplicationHelperModule applicationHelperModule,
                                Provider<Application> applicationProvider) {
        this.module = applicationHelperModule;
        this.applicationProvider = applicationProvider;
    }

    public static AppLifecycleFactory2 create(ApplicationHelperModule applicationHelperModule,
                                              Provider<Application> applicationProvider) {
        return new AppLifecycleFactory2(applicationHelperModule, applicationProvider);
    }

    public static ResourceHelper provideAppLifecycle(
            ApplicationHelperModule applicationHelperModule, Application application) {
        // checkNotNullFromProvides turns a null return from provideResourceHelper into a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(applicationHelperModule
                .provideResourceHelper(application));
    }

    @Override
    public ResourceHelper get() {
        return provideAppLifecycle(this.module, this.applicationProvider.get());
    }
}
