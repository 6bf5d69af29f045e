/*
 * Chooses the ShelfFactory handed to consumers. It resolves a plain ShelfFactory and a Guava
 * Optional that may hold another one, then lets ComposeModule.selectInnerListFactory pick between
 * them. The rule for that choice lives in the module, not in this class.
 */
package com.evtetec.abcnews.application.injection.compose;

import com.evtetec.prism.cards.compose.ui.lists.ShelfFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComposeListWithFallbackFactory implements Factory<ShelfFactory> {
    private final ComposeModule module;
    private final Provider<ShelfFactory> listFactoryProvider;
    /**
     * This is Guava's com.google.common.base.Optional, not java.util.Optional, so the bound
     * provider must yield the Guava type.
     */
    private final Provider<com.google.common.base.Optional<ShelfFactory>> feedInnerListFactoryProvider;

    public ComposeListWithFallbackFactory(ComposeModule module, Provider<ShelfFactory> listFactoryProvider, Provider<com.google.common.base.Optional<ShelfFactory>> feedInnerListFactoryProvider) {
        this.module = module;
        this.listFactoryProvider = listFactoryProvider;
        this.feedInnerListFactoryProvider = feedInnerListFactoryProvider;
    }

    public static ComposeListWithFallbackFactory create(ComposeModule module, Provider<ShelfFactory> listFactoryProvider, Provider<com.google.common.base.Optional<ShelfFactory>> feedInnerListFactoryProvider) {
        return new ComposeListWithFallbackFactory(module, listFactoryProvider, feedInnerListFactoryProvider);
    }

    public static ShelfFactory provideComposeListWithFallback(ComposeModule instance, ShelfFactory factory, com.google.common.base.Optional<ShelfFactory> feedInnerListFactory) {
        // A null selection from the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.selectInnerListFactory(factory, feedInnerListFactory));
    }

    @Override
    public ShelfFactory get() {
        // Both providers are resolved before selection, so the plain ShelfFactory is built even
        // when the Optional holds a value.
        return provideComposeListWithFallback(this.module, this.listFactoryProvider.get(), this.feedInnerListFactoryProvider.get());
    }
}
