/*
 * Exposes the OkHttpClient owned by ExtendedPlayerDependencies through getOkHttpClient; a null
 * client throws NullPointerException.
 */
package com.evtetec.abcnews.extendedplayer.injection.compose;

public abstract class OkHttpClientProvider implements dagger.internal.Factory<okhttp3.OkHttpClient> {
  public static okhttp3.OkHttpClient provideOkHttpClient(
      ExtendedPlayerDependencies extendedPlayerDependencies) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(extendedPlayerDependencies.getOkHttpClient());
  }
}
