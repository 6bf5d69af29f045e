package com.evtetec.abcnews.application.telemetry.braze.injection;

import com.evtetec.abcnews.application.telemetry.braze.injection.Factory;
import dagger.internal.Preconditions;

public final class MoshiAdapterProvider implements Factory<com.squareup.moshi.h.d> {
    /**
     * A null result from provideMoshiFactory throws NullPointerException instead of being
     * returned.
     */
    public static com.squareup.moshi.h.d provideMoshiAdapter(BrazeMoshiFactoryModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideMoshiFactory());
    }
}
