/*
 * Provides the CardActionDispatcher from ComposeModule.provideComponentActionHandler, which takes
 * no arguments. get() passes the stored module to the static proxyProvide, and a null dispatcher
 * makes checkNotNullFromProvides throw NullPointerException.
 */
package com.evtetec.abcnews.application.injection.compose;

import com.evtetec.prism.cards.compose.CardActionDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComposeRendererFactory implements Factory<CardActionDispatcher> {
    private final ComposeModule composeModule;

    public ComposeRendererFactory(ComposeModule composeModule) {
        this.composeModule = composeModule;
    }

    public static ComposeRendererFactory create(ComposeModule composeModule) {
        return new ComposeRendererFactory(composeModule);
    }

    public static CardActionDispatcher proxyProvide(ComposeModule composeModule) {
        return Preconditions.checkNotNullFromProvides(composeModule.provideComponentActionHandler());
    }

    @Override
    public CardActionDispatcher get() {
        // Each call reaches the module again; this class holds no dispatcher of its own.
        return proxyProvide(this.composeModule);
    }
}
