/*
 * Supplies the ComponentAdaptorFactory from the module's createPinwheelMapper with no further
 * input; it is the last argument EntitySelectionComponentFactory passes to
 * createEntitySelectionComponent.
 */
package com.evtetec.abcnews.entityselection.injection;

import com.evtetec.pinwheel.ComponentAdaptorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PinwheelFactory implements Factory<ComponentAdaptorFactory> {
    private final EntitySelectionModule module;

    public PinwheelFactory(EntitySelectionModule module) {this.module = module;}

    public static PinwheelFactory create(EntitySelectionModule module) {
        return new PinwheelFactory(module);
    }

    public static ComponentAdaptorFactory proxyProvidePinwheel(EntitySelectionModule module) {
        // Runs the module method on every request and turns a null result into a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.createPinwheelMapper());
    }

    @Override
    public ComponentAdaptorFactory get() {
        return proxyProvidePinwheel(module);
    }
}
