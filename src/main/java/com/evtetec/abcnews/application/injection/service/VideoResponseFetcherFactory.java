/*
 * Builds the video fetch function, a Kotlin Function1 from a String to a Single of VideoResponse.
 * get() resolves the VideoApi and configuration, then the static helper passes them to
 * VideoModule.provideVideoFetcher and throws NullPointerException if that returns null.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.api.unison.VideoApi;
import com.evtetec.api.unison.raw.VideoResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;

public final class VideoResponseFetcherFactory implements Factory<Function1<String, Single<VideoResponse>>> {
  private final VideoModule module;

  /**
   * The API comes first in this factory's argument order, unlike the photo and blog fetchers.
   */
  private final javax.inject.Provider<VideoApi> videoApiProvider;

  private final javax.inject.Provider<ConfigurationComponent> configProvider;

  public VideoResponseFetcherFactory(VideoModule module,
      javax.inject.Provider<VideoApi> videoApiProvider,
      javax.inject.Provider<ConfigurationComponent> configProvider) {
    this.module = module;
    this.videoApiProvider = videoApiProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Function1<String, Single<VideoResponse>> get() {
    // Both providers are read on each call, so this factory keeps no fetcher between requests.
    return provideVideoResponseFetcher(module, videoApiProvider.get(), configProvider.get());
  }

  public static VideoResponseFetcherFactory create(VideoModule module,
      javax.inject.Provider<VideoApi> videoApiProvider,
      javax.inject.Provider<ConfigurationComponent> configProvider) {
    return new VideoResponseFetcherFactory(module, videoApiProvider, configProvider);
  }

  public static Function1<String, Single<VideoResponse>> provideVideoResponseFetcher(
      VideoModule instance, VideoApi videoApi, ConfigurationComponent config) {
    return Preconditions.checkNotNullFromProvides(instance.provideVideoFetcher(videoApi, config));
  }
}
