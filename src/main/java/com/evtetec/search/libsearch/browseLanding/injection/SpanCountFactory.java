/*
 * Returns the Integer from BrowseLandingDependencies.getBackgroundColorOverride on every get.
 */
package com.evtetec.search.libsearch.browseLanding.injection;

import dagger.internal.Factory;

public final class SpanCountFactory implements Factory<Integer> {
    private final BrowseLandingDependencies module;

    public SpanCountFactory(BrowseLandingDependencies module) {
        this.module = module;
    }

    public static SpanCountFactory create(
            BrowseLandingDependencies module) {
        return new SpanCountFactory(module);
    }

    public static Integer provideSpanCount(BrowseLandingDependencies module) {
        // The value skips checkNotNullFromProvides and is never unboxed here, so a null Integer
        // reaches callers as null.
        return module.getBackgroundColorOverride();
    }

    @Override
    public Integer get() {
        return provideSpanCount(module);
    }
}
