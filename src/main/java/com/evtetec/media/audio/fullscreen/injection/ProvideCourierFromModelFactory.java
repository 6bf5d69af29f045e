/*
 * Builds an EventChainNode by passing a base courier and a FeatureContext.Builder to
 * AudioPlayerModule.createCourierWithFeatureContext. Both inputs come from providers held as
 * fields, and the module's result is checked for null.
 */
package com.evtetec.media.audio.fullscreen.injection;

import com.evtetec.courier.EventChainNode;
import com.evtetec.model.core.FeatureContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideCourierFromModelFactory implements Factory<EventChainNode> {
  private final AudioPlayerModule component;

  /**
   * This is typed EventChainNode, the same type this factory produces. The wiring must not point
   * it back at this factory, or get() would call itself without end.
   */
  private final Provider<EventChainNode> courierProvider;

  private final Provider<FeatureContext.Builder> featureContextBuilderProvider;

  public ProvideCourierFromModelFactory(AudioPlayerModule component,
      Provider<EventChainNode> courierProvider, Provider<FeatureContext.Builder> featureContextBuilderProvider) {
    this.component = component;
    this.courierProvider = courierProvider;
    this.featureContextBuilderProvider = featureContextBuilderProvider;
  }

  public static ProvideCourierFromModelFactory create(AudioPlayerModule component,
      Provider<EventChainNode> courierProvider, Provider<FeatureContext.Builder> featureContextBuilderProvider) {
    return new ProvideCourierFromModelFactory(component, courierProvider, featureContextBuilderProvider);
  }

  /**
   * This static entry point needs no factory instance. The null check covers only the module's
   * result, not the courier or builder arguments.
   */
  public static EventChainNode provideCourierFromModel(AudioPlayerModule instance,
      EventChainNode courier, FeatureContext.Builder model) {
    return Preconditions.checkNotNullFromProvides(instance.createCourierWithFeatureContext(courier, model));
  }

  @Override
  public EventChainNode get() {
    // Both providers run on every call, courier first, so each get() passes whatever builder
    // featureContextBuilderProvider yields at that moment. A null result throws NullPointerException.
    return provideCourierFromModel(component, courierProvider.get(), featureContextBuilderProvider.get());
  }
}
