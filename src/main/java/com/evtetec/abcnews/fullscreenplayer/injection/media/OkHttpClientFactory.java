/*
 * Exposes the OkHttp client held by MediaDependencies to the graph. It fails with
 * NullPointerException if getOkHttpClient returns null.
 */
package com.evtetec.abcnews.fullscreenplayer.injection.media;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class OkHttpClientFactory implements Factory<okhttp3.OkHttpClient> {
    public static okhttp3.OkHttpClient provideOkHttpClient(MediaDependencies mediaDependencies) {
        return Preconditions.checkNotNullFromProvides(mediaDependencies.getOkHttpClient());
    }
}
