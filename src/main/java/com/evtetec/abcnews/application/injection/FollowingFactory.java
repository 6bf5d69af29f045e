/*
 * Supplies an ActivitySubcomponent by giving its Builder to AppModule.provideActivitySubcomponent
 * through the static provideFollowing. The Builder is obtained from a provider on each get() call.
 */
package com.evtetec.abcnews.application.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FollowingFactory implements Factory<ActivitySubcomponent> {
    private final AppModule module;
    private final Provider<ActivitySubcomponent.Builder> followingProvider;

    public FollowingFactory(AppModule module, Provider<ActivitySubcomponent.Builder> followingProvider) {
        this.module = module;
        this.followingProvider = followingProvider;
    }

    public static FollowingFactory create(AppModule module, Provider<ActivitySubcomponent.Builder> followingProvider) {
        return new FollowingFactory(module, followingProvider);
    }

    /**
     * The Builder arrives as config and is passed through unchanged here. A null subcomponent from
     * the module throws.
     */
    public static ActivitySubcomponent provideFollowing(AppModule module, ActivitySubcomponent.Builder config) {
        return Preconditions.checkNotNullFromProvides(module.provideActivitySubcomponent(config));
    }

    @Override public ActivitySubcomponent get() {
        return provideFollowing(module, followingProvider.get());
    }
}
