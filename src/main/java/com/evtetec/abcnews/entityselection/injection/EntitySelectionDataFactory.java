/*
 * Supplies the EntitySelectionStateUpdater from the module's createUpdateState, with no other
 * input; that updater is one of EntitySelectionComponentFactory's nine arguments.
 */
package com.evtetec.abcnews.entityselection.injection;

import com.evtetec.entityselection.data.EntitySelectionStateUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EntitySelectionDataFactory implements Factory<EntitySelectionStateUpdater> {
    private final EntitySelectionModule module;

    public EntitySelectionDataFactory(EntitySelectionModule module) {this.module = module;}

    public static EntitySelectionDataFactory create(EntitySelectionModule module) {
        return new EntitySelectionDataFactory(module);
    }

    public static EntitySelectionStateUpdater proxyProvideData(EntitySelectionModule module) {
        // Each call reruns createUpdateState and throws on a null result instead of returning it.
        return Preconditions.checkNotNullFromProvides(module.createUpdateState());
    }

    @Override
    public EntitySelectionStateUpdater get() {
        return proxyProvideData(module);
    }
}
