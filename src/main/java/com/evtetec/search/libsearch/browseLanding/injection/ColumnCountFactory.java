/*
 * Supplies an Integer by passing an IntegerResourceProvider to the module's getGridSize, which
 * returns a primitive int.
 */
package com.evtetec.search.libsearch.browseLanding.injection;

import com.evtetec.helper.app.IntegerResourceProvider;

import dagger.internal.Factory;

public final class ColumnCountFactory implements Factory<Integer> {
    private final BrowseLandingModule module;
    /**
     * Only the provider is stored; the IntegerResourceProvider itself is fetched anew on each get.
     */
    private final javax.inject.Provider<IntegerResourceProvider> integerHelperProvider;

    public ColumnCountFactory(BrowseLandingModule module,
                              javax.inject.Provider<IntegerResourceProvider> integerHelperProvider) {
        this.module = module;
        this.integerHelperProvider = integerHelperProvider;
    }

    public static ColumnCountFactory create(
            BrowseLandingModule module, javax.inject.Provider<IntegerResourceProvider> integerHelperProvider) {
        return new ColumnCountFactory(module, integerHelperProvider);
    }

    /**
     * Returns int, so the result cannot be null and no null check is applied.
     */
    public static int provideColumnCount(BrowseLandingModule module, IntegerResourceProvider integerHelper) {
        return module.getGridSize(integerHelper);
    }

    @Override
    public Integer get() {
        // The resource provider is read before the module runs, and the int result is boxed for
        // Factory.
        return provideColumnCount(module, integerHelperProvider.get());
    }
}
