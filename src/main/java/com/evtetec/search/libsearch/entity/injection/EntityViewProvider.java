/*
 * Supplies a SearchIntent that EntityFeature.createSelectIntent builds from an injected entity id
 * String, and recomputes it on every get() call.
 */
package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.search.libsearch.entity.view.SearchIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EntityViewProvider implements Factory<SearchIntent> {
    private final EntityFeature module;
    /**
     * Read once per get() call; the module sees exactly the String this provider returns.
     */
    private final javax.inject.Provider<String> entityIdProvider;

    public EntityViewProvider(EntityFeature entityFeature, javax.inject.Provider<String> entityIdProvider) {
        this.module = entityFeature;
        this.entityIdProvider = entityIdProvider;
    }

    public static EntityViewProvider create(EntityFeature entityFeature, javax.inject.Provider<String> entityIdProvider) {
        return new EntityViewProvider(entityFeature, entityIdProvider);
    }

    /**
     * The id reaches the module as given, with no check here. Dagger's precondition check turns a
     * null intent from createSelectIntent into a NullPointerException.
     */
    public static SearchIntent provideEntityView(EntityFeature entityFeature, String entityId) {
        return Preconditions.checkNotNullFromProvides(entityFeature.createSelectIntent(entityId));
    }

    @Override
    public SearchIntent get() {
        return provideEntityView(this.module, this.entityIdProvider.get());
    }
}
