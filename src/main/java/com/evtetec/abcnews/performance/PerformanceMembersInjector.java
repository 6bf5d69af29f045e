/*
 * Dagger members injector for PerformanceApplication: injectMembers fetches an AppSubcomponent
 * from its provider and hands it to the application's injectTelemetry method.
 */
package com.evtetec.abcnews.performance;

import com.evtetec.abcnews.application.injection.AppSubcomponent;

import dagger.MembersInjector;

public final class PerformanceMembersInjector implements MembersInjector<PerformanceApplication> {
    private final javax.inject.Provider<AppSubcomponent> appSubcomponentProvider;

    public PerformanceMembersInjector(javax.inject.Provider<AppSubcomponent> appSubcomponentProvider) {
        this.appSubcomponentProvider = appSubcomponentProvider;
    }

    @Override
    public void injectMembers(PerformanceApplication instance) {
        injectPerformance(instance, appSubcomponentProvider.get());
    }

    /**
     * Static entry point that skips the provider, so the caller must already hold the
     * AppSubcomponent it passes in.
     */
    public static void injectPerformance(PerformanceApplication performanceApplication, AppSubcomponent appSubcomponent) {
        performanceApplication.injectTelemetry(appSubcomponent);
    }
}
