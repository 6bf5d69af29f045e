/*
 * Builds a ComponentToComposeRender on demand. It resolves ComposeComponents from its provider and
 * hands them to the module's provideComponentToComposeRender. The static provideCardHelper does
 * the work, so callers that already hold the components can skip the provider, while get()
 * resolves them afresh on each call. The result type is the renderer FeedStyleFactory takes.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.abcnews.application.injection.compose.ComposeComponents;
import com.evtetec.prism.cards.compose.helper.ComponentToComposeRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardHelperFactory implements Factory<ComponentToComposeRender> {
    private final VideoPlayerInjectionModule module;

    private final Provider<ComposeComponents> provider;

    public CardHelperFactory(VideoPlayerInjectionModule module, Provider<ComposeComponents> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static CardHelperFactory create(VideoPlayerInjectionModule module, Provider<ComposeComponents> provider) {
        return new CardHelperFactory(module, provider);
    }

    public static ComponentToComposeRender provideCardHelper(VideoPlayerInjectionModule module, ComposeComponents components) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
        // a null renderer is never handed on.
        return Preconditions.checkNotNullFromProvides(module.provideComponentToComposeRender(components));
    }

    @Override
    public ComponentToComposeRender get() {
        return provideCardHelper(module, provider.get());
    }
}
