/*
 * Resolves ComposeComponents and asks VideoPlayerInjectionModule.provideComponentActionSink for a
 * CardActionDispatcher, the action sink type FeedStyleFactory consumes. get() resolves the
 * components anew on each call and passes them to the static provideComposeCards, which callers
 * may also call directly. A null result raises a NullPointerException instead of being returned.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.abcnews.application.injection.compose.ComposeComponents;
import com.evtetec.prism.cards.compose.CardActionDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComposeCardsFactory implements Factory<CardActionDispatcher> {
    private final VideoPlayerInjectionModule module;

    private final Provider<ComposeComponents> provider;

    public ComposeCardsFactory(VideoPlayerInjectionModule module, Provider<ComposeComponents> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ComposeCardsFactory create(VideoPlayerInjectionModule module, Provider<ComposeComponents> provider) {
        return new ComposeCardsFactory(module, provider);
    }

    public static CardActionDispatcher provideComposeCards(VideoPlayerInjectionModule module, ComposeComponents components) {
        return Preconditions.checkNotNullFromProvides(module.provideComponentActionSink(components));
    }

    @Override
    public CardActionDispatcher get() {
        return provideComposeCards(module, provider.get());
    }
}
