/*
 * Supplies the ComponentAdaptorFactory binding from
 * PrismCardsModule.componentToPinwheelItemMapper, which takes no arguments. get() passes the
 * stored module to the static proxyProvide, which turns a null result into a NullPointerException.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.pinwheel.ComponentAdaptorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PinwheelFactory implements Factory<ComponentAdaptorFactory> {
    private final PrismCardsModule prismModule;

    public PinwheelFactory(PrismCardsModule prismCardsModule) {
        this.prismModule = prismCardsModule;
    }

    public static PinwheelFactory create(PrismCardsModule prismCardsModule) {
        return new PinwheelFactory(prismCardsModule);
    }

    public static ComponentAdaptorFactory proxyProvide(PrismCardsModule prismCardsModule) {
        return Preconditions.checkNotNullFromProvides(prismCardsModule.componentToPinwheelItemMapper());
    }

    @Override
    public ComponentAdaptorFactory get() {
        // The module is called on every get(); this class keeps no mapper instance of its own.
        return proxyProvide(this.prismModule);
    }
}
