/*
 * Supplies a Moshi JsonAdapter.Factory from BrazeMoshiFactoryModule.provideMoshiFactory(). This is
 * the type MoshiProvider takes when building Moshi.
 */
package com.evtetec.abcnews.application.telemetry.braze.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class MoshiAdapterProvider implements Factory<com.squareup.moshi.JsonAdapter.Factory> {
    public static com.squareup.moshi.JsonAdapter.Factory provideMoshiAdapter(BrazeMoshiFactoryModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideMoshiFactory());
    }
}
