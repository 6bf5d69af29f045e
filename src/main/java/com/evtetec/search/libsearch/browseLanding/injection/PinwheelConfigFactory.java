/*
 * Provides a ComponentDiffCallback by calling the module's createDiffUtilCallback on each get,
 * with a null check on the result.
 */
package com.evtetec.search.libsearch.browseLanding.injection;

import com.evtetec.pinwheel.ComponentDiffCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PinwheelConfigFactory implements Factory<ComponentDiffCallback> {
    private final BrowseLandingModule module;

    public PinwheelConfigFactory(BrowseLandingModule module) {
        this.module = module;
    }

    public static PinwheelConfigFactory create(BrowseLandingModule module) {
        return new PinwheelConfigFactory(module);
    }

    public static ComponentDiffCallback providePinwheelConfig(BrowseLandingModule module) {
        // A null from createDiffUtilCallback throws NullPointerException here; a non-null callback
        // is returned unchanged.
        return Preconditions.checkNotNullFromProvides(module.createDiffUtilCallback());
    }

    @Override
    public ComponentDiffCallback get() {
        // There are no inputs besides the module, whose method runs once per get.
        return providePinwheelConfig(module);
    }
}
