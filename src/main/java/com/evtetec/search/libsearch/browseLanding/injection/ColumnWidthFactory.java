/*
 * Resolves an IntegerResourceProvider on each get, passes it to the module's getDecorationSpace
 * and returns the int result boxed as Integer.
 */
package com.evtetec.search.libsearch.browseLanding.injection;

import com.evtetec.helper.app.IntegerResourceProvider;

import dagger.internal.Factory;

public final class ColumnWidthFactory implements Factory<Integer> {
    private final BrowseLandingModule module;
    private final javax.inject.Provider<IntegerResourceProvider> integerHelperProvider;

    public ColumnWidthFactory(BrowseLandingModule module,
                              javax.inject.Provider<IntegerResourceProvider> integerHelperProvider) {
        this.module = module;
        this.integerHelperProvider = integerHelperProvider;
    }

    public static ColumnWidthFactory create(
            BrowseLandingModule module, javax.inject.Provider<IntegerResourceProvider> integerHelperProvider) {
        return new ColumnWidthFactory(module, integerHelperProvider);
    }

    /**
     * A primitive int result means null cannot come out, so no null check runs; getDecorationSpace
     * is the only module method used.
     */
    public static int provideColumnWidth(BrowseLandingModule module, IntegerResourceProvider integerHelper) {
        return module.getDecorationSpace(integerHelper);
    }

    @Override
    public Integer get() {
        return provideColumnWidth(module, integerHelperProvider.get());
    }
}
