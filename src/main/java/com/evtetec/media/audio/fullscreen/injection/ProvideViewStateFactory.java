package com.evtetec.media.audio.fullscreen.injection;

import com.evtetec.media.audio.fullscreen.view.PlayerIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Supplies the PlayerIntent built by createLoadedState from two strings and a String map.
 */
public final class ProvideViewStateFactory implements Factory<PlayerIntent> {
  private final FullscreenScreenModule component;

  /**
   * firstProvider and secondProvider share one type. Swapping them compiles but sends the values
   * to the wrong createLoadedState parameters.
   */
  private final Provider<String> firstProvider;

  private final Provider<String> secondProvider;

  private final Provider<Map<String, String>> mapProvider;

  public ProvideViewStateFactory(FullscreenScreenModule component,
      Provider<String> firstProvider, Provider<String> secondProvider,
      Provider<Map<String, String>> mapProvider) {
    this.component = component;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.mapProvider = mapProvider;
  }

  public static ProvideViewStateFactory create(FullscreenScreenModule component,
      Provider<String> firstProvider, Provider<String> secondProvider,
      Provider<Map<String, String>> mapProvider) {
    return new ProvideViewStateFactory(component, firstProvider, secondProvider, mapProvider);
  }

  public static PlayerIntent provideViewState(FullscreenScreenModule instance,
      String firstArg, String secondArg, Map<String, String> map) {
    return Preconditions.checkNotNullFromProvides(instance.createLoadedState(firstArg, secondArg, map));
  }

  @Override
  public PlayerIntent get() {
    // The providers resolve first, second, then map, on every get().
    return provideViewState(component, firstProvider.get(), secondProvider.get(), mapProvider.get());
  }
}
