/*
 * Supplies a PlayerLocation to Dagger: get() takes a Bundle from bundleProvider on each call and
 * hands it, with the stored VideoInjection, to the static provideValue, which reads the value
 * through readVideoOrigin.
 */
package com.evtetec.media.video.injection;

import android.os.Bundle;

import com.evtetec.media.video.model.PlayerLocation;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoModelFactory implements dagger.internal.Factory<PlayerLocation> {
  private final VideoInjection provider;

  private final Provider<Bundle> bundleProvider;

  public VideoModelFactory(VideoInjection provider, Provider<Bundle> bundleProvider) {
    this.provider = provider;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public PlayerLocation get() {
    return provideValue(provider, bundleProvider.get());
  }

  public static VideoModelFactory create(VideoInjection provider, Provider<Bundle> bundleProvider) {
    return new VideoModelFactory(provider, bundleProvider);
  }

  public static PlayerLocation provideValue(VideoInjection instance, Bundle bundle) {
    // checkNotNullFromProvides throws NullPointerException when readVideoOrigin returns null, so
    // get() never yields null.
    return Preconditions.checkNotNullFromProvides(instance.readVideoOrigin(bundle));
  }
}
