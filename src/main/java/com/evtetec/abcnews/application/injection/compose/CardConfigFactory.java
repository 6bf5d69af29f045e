/*
 * Supplies a DeepLinkFactory from ComposeModule.providePhotoDeepLinkFactory with no dependencies
 * of its own, and get forwards to the static method on every call.
 */
package com.evtetec.abcnews.application.injection.compose;

import com.evtetec.prism.cards.ui.DeepLinkFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardConfigFactory implements Factory<DeepLinkFactory> {
    private final ComposeModule module;

    public CardConfigFactory(ComposeModule module) {
        this.module = module;
    }

    public static CardConfigFactory create(ComposeModule module) {
        return new CardConfigFactory(module);
    }

    /**
     * A null DeepLinkFactory from the module is rejected with NullPointerException.
     */
    public static DeepLinkFactory provideCardConfig(ComposeModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providePhotoDeepLinkFactory());
    }

    @Override
    public DeepLinkFactory get() {
        return provideCardConfig(this.module);
    }
}
