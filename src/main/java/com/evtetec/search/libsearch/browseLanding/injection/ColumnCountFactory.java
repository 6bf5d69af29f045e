package com.evtetec.search.libsearch.browseLanding.injection;

import com.evtetec.helper.app.IntegerResourceProvider;

import dagger.internal.Factory;

/**
 * Supplies the column count from the module's getGridSize, using an IntegerResourceProvider
 * fetched fresh on each get.
 */
public final class ColumnCountFactory implements Factory<Integer> {
    private final BrowseLandingModule module;
    private final javax.inject.Provider<IntegerResourceProvider> contextProvider;

    public ColumnCountFactory(BrowseLandingModule module,
                              javax.inject.Provider<IntegerResourceProvider> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ColumnCountFactory create(
            BrowseLandingModule module, javax.inject.Provider<IntegerResourceProvider> contextProvider) {
        return new ColumnCountFactory(module, contextProvider);
    }

    public static int provideColumnCount(BrowseLandingModule module, IntegerResourceProvider context) {
        return module.getGridSize(context);
    }

    @Override
    public Integer get() {
        // The context provider is read before the module runs, and the int result is boxed for
        // Factory.
        return provideColumnCount(module, contextProvider.get());
    }
}
