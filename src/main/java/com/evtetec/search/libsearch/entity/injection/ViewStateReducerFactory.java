/*
 * Supplies the EntityViewStateReducer by calling EntityModule.provideViewStateFactory. This is the
 * type EntityViewModelFactory takes as its reducer input, and no other dependencies are needed.
 */
package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.search.libsearch.entity.viewModel.EntityViewStateReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewStateReducerFactory implements Factory<EntityViewStateReducer> {
    private final EntityModule module;

    public ViewStateReducerFactory(EntityModule entityModule) {
        this.module = entityModule;
    }

    public static ViewStateReducerFactory create(EntityModule entityModule) {
        return new ViewStateReducerFactory(entityModule);
    }

    /**
     * The module is called anew on every get(); Dagger's check turns a null reducer from the
     * module into a NullPointerException.
     */
    public static EntityViewStateReducer provideViewStateReducer(EntityModule entityModule) {
        return Preconditions.checkNotNullFromProvides(entityModule.provideViewStateFactory());
    }

    @Override
    public EntityViewStateReducer get() {
        return provideViewStateReducer(this.module);
    }
}
