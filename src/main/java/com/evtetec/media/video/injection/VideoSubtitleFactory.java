/*
 * Supplies a String to Dagger: get() fetches a Bundle from bundleProvider on each call and passes
 * it with the stored VideoInjection to provideValue, which reads the string through readVideoId.
 */
package com.evtetec.media.video.injection;

import android.os.Bundle;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoSubtitleFactory implements dagger.internal.Factory<String> {
  private final VideoInjection provider;

  private final Provider<Bundle> bundleProvider;

  public VideoSubtitleFactory(VideoInjection provider, Provider<Bundle> bundleProvider) {
    this.provider = provider;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    return provideValue(provider, bundleProvider.get());
  }

  public static VideoSubtitleFactory create(VideoInjection provider, Provider<Bundle> bundleProvider) {
    return new VideoSubtitleFactory(provider, bundleProvider);
  }

  public static String provideValue(VideoInjection instance, Bundle bundle) {
    // A null from readVideoId makes checkNotNullFromProvides throw NullPointerException instead of
    // returning.
    return Preconditions.checkNotNullFromProvides(instance.readVideoId(bundle));
  }
}
