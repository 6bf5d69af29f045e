package com.evtetec.abcnews.application.telemetry.braze.injection;

import com.squareup.moshi.u;

import com.evtetec.abcnews.application.telemetry.braze.injection.Factory;
import dagger.internal.Preconditions;

public final class MoshiProvider implements Factory<u> {
    /**
     * Builds a u from the adapter type that MoshiAdapterProvider supplies. A null result is
     * rejected.
     */
    public static u provideMoshi(BrazeModule module, com.squareup.moshi.h.d moshiAdapter) {
        return Preconditions.checkNotNullFromProvides(module.provideMoshi(moshiAdapter));
    }
}
