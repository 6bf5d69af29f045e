/*
 * Exposes the HTTP client held by PlayerDependencies to the player graph.
 */
package com.evtetec.abcnews.media.composeplayer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies okhttp3.OkHttpClient from PlayerDependencies.getOkHttpClient, with no module step.
 */
public final class OkHttpClientFactory implements Factory<okhttp3.OkHttpClient> {
    private final PlayerDependencies playerDependencies;

    public OkHttpClientFactory(PlayerDependencies playerDependencies) {
        this.playerDependencies = playerDependencies;
    }

    public static OkHttpClientFactory create(PlayerDependencies playerDependencies) {
        return new OkHttpClientFactory(playerDependencies);
    }

    @Override // javax.inject.Provider
    public okhttp3.OkHttpClient get() {
        // No client is built here. Each get() returns whatever getOkHttpClient gives, so whether
        // callers share one connection pool depends on that getter.
        return provideOkHttpClient(this.playerDependencies);
    }

    public static okhttp3.OkHttpClient provideOkHttpClient(PlayerDependencies playerDependencies) {
        // A null client throws a NullPointerException here rather than being injected.
        return Preconditions.checkNotNullFromProvides(playerDependencies.getOkHttpClient());
    }
}
