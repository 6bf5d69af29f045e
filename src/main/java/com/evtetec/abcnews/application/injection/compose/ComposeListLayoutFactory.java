/*
 * Supplies a ShelfFactory that ComposeModule.provideListFactory builds from a
 * PrismLayoutConfiguration. Its output has the same type as ComposeListWithFallbackFactory's and
 * fits that class's listFactoryProvider input, so the graph's bindings, not the type, decide which
 * ShelfFactory a consumer receives.
 */
package com.evtetec.abcnews.application.injection.compose;

import com.evtetec.prism.cards.compose.ui.lists.ShelfFactory;
import com.evtetec.prism.cards.ui.layoutmanager.PrismLayoutConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComposeListLayoutFactory implements Factory<ShelfFactory> {
    private final ComposeModule module;
    private final Provider<PrismLayoutConfiguration> layoutConfigurationProvider;

    public ComposeListLayoutFactory(ComposeModule module, Provider<PrismLayoutConfiguration> layoutConfigurationProvider) {
        this.module = module;
        this.layoutConfigurationProvider = layoutConfigurationProvider;
    }

    public static ComposeListLayoutFactory create(ComposeModule module, Provider<PrismLayoutConfiguration> layoutConfigurationProvider) {
        return new ComposeListLayoutFactory(module, layoutConfigurationProvider);
    }

    /**
     * Rejects a null ShelfFactory from the module with NullPointerException, and nothing is cached
     * between calls.
     */
    public static ShelfFactory provideComposeListLayout(ComposeModule instance, PrismLayoutConfiguration layoutConfiguration) {
        return Preconditions.checkNotNullFromProvides(instance.provideListFactory(layoutConfiguration));
    }

    @Override
    public ShelfFactory get() {
        return provideComposeListLayout(this.module, this.layoutConfigurationProvider.get());
    }
}
