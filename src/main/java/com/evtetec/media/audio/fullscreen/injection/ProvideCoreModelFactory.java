package com.evtetec.media.audio.fullscreen.injection;

import com.evtetec.model.core.FeatureContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideCoreModelFactory implements Factory<FeatureContext.Builder> {
  private final AudioPlayerModule component;

  /**
   * Both arguments have type Provider<String>, so swapping them still compiles. firstArg must feed
   * the first parameter of createFeatureContextBuilder.
   */
  private final Provider<String> firstArg;

  private final Provider<String> secondArg;

  public ProvideCoreModelFactory(AudioPlayerModule component, Provider<String> firstArg,
      Provider<String> secondArg) {
    this.component = component;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
  }

  public static ProvideCoreModelFactory create(AudioPlayerModule component, Provider<String> firstArg,
      Provider<String> secondArg) {
    return new ProvideCoreModelFactory(component, firstArg, secondArg);
  }

  public static FeatureContext.Builder provideCoreModel(AudioPlayerModule instance, String firstArg,
      String secondArg) {
    return Preconditions.checkNotNullFromProvides(instance.createFeatureContextBuilder(firstArg, secondArg));
  }

  @Override
  public FeatureContext.Builder get() {
    // firstArg is resolved before secondArg, and both are resolved again on every get().
    return provideCoreModel(component, firstArg.get(), secondArg.get());
  }
}
