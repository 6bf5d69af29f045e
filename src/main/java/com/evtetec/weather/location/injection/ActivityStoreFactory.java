/*
 * Supplies a SideEffectHandler built by WeatherLocationModule.provideRouting from an
 * ActivityHelper and an Intent. The constructor and create only store the module and the two
 * providers. Each get call fetches a fresh pair of values from those providers and routes them
 * through provideInstance, so nothing is cached in this class.
 */
package com.evtetec.weather.location.injection;

import android.content.Intent;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.mvi.SideEffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityStoreFactory implements Factory<SideEffectHandler> {
    private final WeatherLocationModule module;

    private final javax.inject.Provider<ActivityHelper> activityHelperProvider;

    private final javax.inject.Provider<Intent> intentProvider;

    public ActivityStoreFactory(WeatherLocationModule module, javax.inject.Provider<ActivityHelper> activityHelperProvider, javax.inject.Provider<Intent> intentProvider) {
        this.module = module;
        this.activityHelperProvider = activityHelperProvider;
        this.intentProvider = intentProvider;
    }

    public static ActivityStoreFactory create(WeatherLocationModule module, javax.inject.Provider<ActivityHelper> activityHelperProvider, javax.inject.Provider<Intent> intentProvider) {
        return new ActivityStoreFactory(module, activityHelperProvider, intentProvider);
    }

    public static SideEffectHandler provideInstance(WeatherLocationModule module, ActivityHelper activityHelper, Intent intent) {
        // checkNotNullFromProvides throws a NullPointerException if provideRouting returns null,
        // so callers receive either a non-null handler or an exception.
        return Preconditions.checkNotNullFromProvides(module.provideRouting(activityHelper, intent));
    }

    @Override
    public SideEffectHandler get() {
        // The ActivityHelper provider is called before the Intent provider, and a failure in the
        // first stops the second.
        return provideInstance(module, activityHelperProvider.get(), intentProvider.get());
    }
}
