/*
 * Supplies the default EntityViewState from EntityFeature.createDefaultViewState, with no inputs
 * beyond the module. Each get() call asks the module again, so whether one state instance is
 * shared depends on the module.
 */
package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.search.libsearch.entity.viewModel.EntityViewState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EntityViewStateProvider implements Factory<EntityViewState> {
    private final EntityFeature module;

    public EntityViewStateProvider(EntityFeature entityFeature) {
        this.module = entityFeature;
    }

    public static EntityViewStateProvider create(EntityFeature entityFeature) {
        return new EntityViewStateProvider(entityFeature);
    }

    /**
     * Dagger's precondition check enforces non-null here and throws if the module returns null.
     */
    public static EntityViewState provideEntityViewState(EntityFeature entityFeature) {
        return Preconditions.checkNotNullFromProvides(entityFeature.createDefaultViewState());
    }

    @Override
    public EntityViewState get() {
        return provideEntityViewState(this.module);
    }
}
