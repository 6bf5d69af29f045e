package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.search.libsearch.entity.view.SearchIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Despite the name, this supplies a SearchIntent, namely the select intent that createSelectIntent
 * builds from a String. The String is resolved on every get().
 */
public final class EntityViewProvider implements Factory<SearchIntent> {
    private final EntityFeature module;
    private final javax.inject.Provider<String> stringProvider;

    public EntityViewProvider(EntityFeature entityFeature, javax.inject.Provider<String> bVar) {
        this.module = entityFeature;
        this.stringProvider = bVar;
    }

    public static EntityViewProvider create(EntityFeature entityFeature, javax.inject.Provider<String> bVar) {
        return new EntityViewProvider(entityFeature, bVar);
    }

    public static SearchIntent provideEntityView(EntityFeature entityFeature, String str) {
        return Preconditions.checkNotNullFromProvides(entityFeature.createSelectIntent(str));
    }

    @Override
    public SearchIntent get() {
        return provideEntityView(this.module, this.stringProvider.get());
    }
}
