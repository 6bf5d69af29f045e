/*
 * Builds a PlayerIntent by passing a media id, a media type and a map of String parameters to
 * FullscreenScreenModule.createLoadedState. Those three inputs match the types that
 * ProvideBundleStringFactory, ProvideBundleKeyFactory and ProvideBundleMapFactory read from a
 * Bundle through getMediaId, getMediaType and getMediaParams. A null PlayerIntent throws
 * NullPointerException.
 */
package com.evtetec.media.audio.fullscreen.injection;

import com.evtetec.media.audio.fullscreen.view.PlayerIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class ProvideViewStateFactory implements Factory<PlayerIntent> {
  private final FullscreenScreenModule component;

  /**
   * mediaIdProvider and mediaTypeProvider share one type. Swapping them compiles but sends the values
   * to the wrong createLoadedState parameters.
   */
  private final Provider<String> mediaIdProvider;

  private final Provider<String> mediaTypeProvider;

  /**
   * An empty map is passed on unchanged; only the module's result is null-checked.
   */
  private final Provider<Map<String, String>> mapProvider;

  public ProvideViewStateFactory(FullscreenScreenModule component,
      Provider<String> mediaIdProvider, Provider<String> mediaTypeProvider,
      Provider<Map<String, String>> mapProvider) {
    this.component = component;
    this.mediaIdProvider = mediaIdProvider;
    this.mediaTypeProvider = mediaTypeProvider;
    this.mapProvider = mapProvider;
  }

  public static ProvideViewStateFactory create(FullscreenScreenModule component,
      Provider<String> mediaIdProvider, Provider<String> mediaTypeProvider,
      Provider<Map<String, String>> mapProvider) {
    return new ProvideViewStateFactory(component, mediaIdProvider, mediaTypeProvider, mapProvider);
  }

  /**
   * The parameter order is id, type, map, the same as the field order, whereas
   * ProvideCoreModelFactory takes the type before the id.
   */
  public static PlayerIntent provideViewState(FullscreenScreenModule instance,
      String mediaId, String mediaType, Map<String, String> map) {
    return Preconditions.checkNotNullFromProvides(instance.createLoadedState(mediaId, mediaType, map));
  }

  @Override
  public PlayerIntent get() {
    // The providers resolve media id, media type, then map, on every get().
    return provideViewState(component, mediaIdProvider.get(), mediaTypeProvider.get(), mapProvider.get());
  }
}
