package com.evtetec.media.audio.fullscreen.injection;

import com.evtetec.model.core.FeatureContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideCoreModelFactory implements Factory<FeatureContext.Builder> {
  private final AudioPlayerModule component;

  /**
   * Both arguments have type Provider<String>, so swapping them still compiles. mediaTypeProvider
   * must feed the first parameter of createFeatureContextBuilder.
   */
  private final Provider<String> mediaTypeProvider;

  private final Provider<String> mediaIdProvider;

  public ProvideCoreModelFactory(AudioPlayerModule component, Provider<String> mediaTypeProvider,
      Provider<String> mediaIdProvider) {
    this.component = component;
    this.mediaTypeProvider = mediaTypeProvider;
    this.mediaIdProvider = mediaIdProvider;
  }

  public static ProvideCoreModelFactory create(AudioPlayerModule component, Provider<String> mediaTypeProvider,
      Provider<String> mediaIdProvider) {
    return new ProvideCoreModelFactory(component, mediaTypeProvider, mediaIdProvider);
  }

  public static FeatureContext.Builder provideCoreModel(AudioPlayerModule instance, String mediaType,
      String mediaId) {
    return Preconditions.checkNotNullFromProvides(instance.createFeatureContextBuilder(mediaType, mediaId));
  }

  @Override
  public FeatureContext.Builder get() {
    // The media type is resolved before the media id, and both are resolved again on every get().
    return provideCoreModel(component, mediaTypeProvider.get(), mediaIdProvider.get());
  }
}
