package com.evtetec.dependencyinjection;

import android.app.Application;

import com.evtetec.helper.app.AssetTextReader;

import dagger.internal.Preconditions;

/**
 * Static entry point only, with no Factory instance. It returns the AssetTextReader built by
 * provideAssetTextReader.
 */
public final class AppAnalyticsFactory {
    public static AssetTextReader provideAppAnalytics(
            ApplicationHelperModule applicationHelperModule, Application application) {
        return Preconditions.checkNotNullFromProvides(applicationHelperModule
                .provideAssetTextReader(application));
    }
}
