/*
 * Supplies a Converter from ModelReference.TypedReference of any type to Follow.FollowType,
 * obtained from AppModule.provideComponentRelay with no other inputs.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.core.Converter;
import com.evtetec.following.model.Follow;
import com.evtetec.model.core.ModelReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionCacheFactory implements Factory<Converter<ModelReference.TypedReference<?>, Follow.FollowType>> {
    private final AppModule module;

    public SessionCacheFactory(AppModule module) {
        this.module = module;
    }

    public static SessionCacheFactory create(AppModule module) {
        return new SessionCacheFactory(module);
    }

    /**
     * The wildcard lets one converter accept typed references of any target type. A null converter
     * from the module throws.
     */
    public static Converter<ModelReference.TypedReference<?>, Follow.FollowType> provideFollowingCache(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideComponentRelay());
    }

    @Override public Converter<ModelReference.TypedReference<?>, Follow.FollowType> get() {
        return provideFollowingCache(module);
    }
}
