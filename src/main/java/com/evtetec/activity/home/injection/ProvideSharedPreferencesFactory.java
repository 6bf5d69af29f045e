/*
 * Dagger factory that exposes the SharedPreferences held by HomeDependencies, rejecting null.
 */
package com.evtetec.activity.home.injection;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
    /**
     * This is the source dependencies object, set once in the constructor.
     */
    private final HomeDependencies module;

    public ProvideSharedPreferencesFactory(HomeDependencies homeDependencies) {
        this.module = homeDependencies;
    }

    public static ProvideSharedPreferencesFactory create(HomeDependencies homeDependencies) {
        return new ProvideSharedPreferencesFactory(homeDependencies);
    }

    public static SharedPreferences provideSharedPreferences(HomeDependencies homeDependencies) {
        // getSharedPreferences is called on each get(); checkNotNullFromProvides throws
        // NullPointerException on a null result, so injected preferences are never null.
        return Preconditions.checkNotNullFromProvides(homeDependencies.getSharedPreferences());
    }

    @Override
    public SharedPreferences get() {
        return provideSharedPreferences(this.module);
    }
}
