/*
 * Exposes the parent ComponentCatalog held by BrowseLandingDependencies as a Dagger factory,
 * calling getParentComponentCatalog on every get.
 */
package com.evtetec.search.libsearch.browseLanding.injection;

import com.evtetec.prism.card.ComponentCatalog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardInfoFactory implements Factory<ComponentCatalog> {
    private final BrowseLandingDependencies module;

    public CardInfoFactory(BrowseLandingDependencies module) {
        this.module = module;
    }

    public static CardInfoFactory create(BrowseLandingDependencies module) {
        return new CardInfoFactory(module);
    }

    public static ComponentCatalog provideCardInfo(BrowseLandingDependencies module) {
        // A null catalog from the dependencies fails here with NullPointerException instead of
        // reaching consumers.
        return Preconditions.checkNotNullFromProvides(module.getParentComponentCatalog());
    }

    @Override
    public ComponentCatalog get() {
        return provideCardInfo(module);
    }
}
