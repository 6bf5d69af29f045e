/*
 * Supplies a CardFactory from ComponentFeedInjectionModule.createComposeHelper, which takes no
 * inputs, so this factory holds only the module. Every get() calls the module again rather than
 * caching the result, and a null result is rejected with a NullPointerException.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.prism.cards.compose.helper.CardFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComposeHelperFactory2 implements Factory<CardFactory> {
    private final ComponentFeedInjectionModule module;

    public ComposeHelperFactory2(ComponentFeedInjectionModule module) {
        this.module = module;
    }

    public static ComposeHelperFactory2 create(ComponentFeedInjectionModule module) {
        return new ComposeHelperFactory2(module);
    }

    public static CardFactory provideComposeHelper(ComponentFeedInjectionModule module) {
        return Preconditions.checkNotNullFromProvides(module.createComposeHelper());
    }

    @Override
    public CardFactory get() {
        return provideComposeHelper(module);
    }
}
