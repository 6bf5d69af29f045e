/*
 * Supplies the DeepLinkFactory returned by PrismCardsModule.photoDeepLinkFactory, with the module
 * as its only dependency.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.prism.cards.ui.DeepLinkFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrismViewFactory implements Factory<DeepLinkFactory> {
    private final PrismCardsModule module;

    public PrismViewFactory(PrismCardsModule module) {
        this.module = module;
    }

    public static PrismViewFactory create(PrismCardsModule module) {
        return new PrismViewFactory(module);
    }

    /**
     * A null DeepLinkFactory from the module throws rather than being returned.
     */
    public static DeepLinkFactory providePrismView(PrismCardsModule module) {
        return Preconditions.checkNotNullFromProvides(module.photoDeepLinkFactory());
    }

    /**
     * Asks the module again on each call.
     */
    @Override public DeepLinkFactory get() {
        return providePrismView(module);
    }
}
