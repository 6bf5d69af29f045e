/*
 * Dagger factory that binds TabSpecSource to the object HomeDependencies returns from
 * getTabUpdateRepository.
 */
package com.evtetec.activity.home.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideHomeStoreFactory implements Factory<TabSpecSource> {
    private final HomeDependencies module;

    public ProvideHomeStoreFactory(HomeDependencies homeDependencies) {
        this.module = homeDependencies;
    }

    public static ProvideHomeStoreFactory create(HomeDependencies homeDependencies) {
        return new ProvideHomeStoreFactory(homeDependencies);
    }

    public static TabSpecSource provideHomeStore(HomeDependencies homeDependencies) {
        // Throws NullPointerException if getTabUpdateRepository returns null; otherwise the
        // repository is returned as is on each get().
        return Preconditions.checkNotNullFromProvides(homeDependencies.getTabUpdateRepository());
    }

    @Override
    public TabSpecSource get() {
        return provideHomeStore(this.module);
    }
}
