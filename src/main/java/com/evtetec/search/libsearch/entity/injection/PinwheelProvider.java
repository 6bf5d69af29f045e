/*
 * Supplies the ComponentDiffCallback from EntityViewModule.provideDiffUtilCallback, with the
 * module as its only input; the module is asked again on every get() call.
 */
package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.pinwheel.ComponentDiffCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PinwheelProvider implements Factory<ComponentDiffCallback> {
    private final EntityViewModule module;

    public PinwheelProvider(EntityViewModule entityViewModule) {
        this.module = entityViewModule;
    }

    public static PinwheelProvider create(EntityViewModule entityViewModule) {
        return new PinwheelProvider(entityViewModule);
    }

    /**
     * Dagger's precondition check throws NullPointerException if the module returns no callback.
     */
    public static ComponentDiffCallback providePinwheel(EntityViewModule entityViewModule) {
        return Preconditions.checkNotNullFromProvides(entityViewModule.provideDiffUtilCallback());
    }

    @Override
    public ComponentDiffCallback get() {
        return providePinwheel(this.module);
    }
}
