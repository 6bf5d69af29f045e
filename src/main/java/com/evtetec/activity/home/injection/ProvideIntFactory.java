/*
 * Dagger factory that exposes HomeDependencies.getHomeTabIndex as an Integer binding.
 */
package com.evtetec.activity.home.injection;

import dagger.internal.Factory;

public final class ProvideIntFactory implements Factory<Integer> {
    private final HomeDependencies module;

    public ProvideIntFactory(HomeDependencies homeDependencies) {
        this.module = homeDependencies;
    }

    public static ProvideIntFactory create(HomeDependencies homeDependencies) {
        return new ProvideIntFactory(homeDependencies);
    }

    public static int provideInt(HomeDependencies homeDependencies) {
        // The value is a primitive int, so there is no null check as in the other factories; get()
        // boxes it.
        return homeDependencies.getHomeTabIndex();
    }

    @Override
    public Integer get() {
        // Boxing lets the value satisfy Factory<Integer>.
        return Integer.valueOf(provideInt(this.module));
    }
}
