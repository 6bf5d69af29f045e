package com.evtetec.media.audio.fullscreen.injection;

import com.evtetec.courier.EventChainNode;
import com.evtetec.model.core.FeatureContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds an EventChainNode from an existing courier node plus a FeatureContext.Builder through
 * createCourierWithFeatureContext.
 */
public final class ProvideCourierFromModelFactory implements Factory<EventChainNode> {
  private final AudioPlayerModule component;

  private final Provider<EventChainNode> courierProvider;

  private final Provider<FeatureContext.Builder> modelProvider;

  public ProvideCourierFromModelFactory(AudioPlayerModule component,
      Provider<EventChainNode> courierProvider, Provider<FeatureContext.Builder> modelProvider) {
    this.component = component;
    this.courierProvider = courierProvider;
    this.modelProvider = modelProvider;
  }

  public static ProvideCourierFromModelFactory create(AudioPlayerModule component,
      Provider<EventChainNode> courierProvider, Provider<FeatureContext.Builder> modelProvider) {
    return new ProvideCourierFromModelFactory(component, courierProvider, modelProvider);
  }

  public static EventChainNode provideCourierFromModel(AudioPlayerModule instance,
      EventChainNode courier, FeatureContext.Builder model) {
    return Preconditions.checkNotNullFromProvides(instance.createCourierWithFeatureContext(courier, model));
  }

  @Override
  public EventChainNode get() {
    // Both providers run on every call, courier first, so each get() passes whatever builder
    // modelProvider yields at that moment. A null result throws NullPointerException.
    return provideCourierFromModel(component, courierProvider.get(), modelProvider.get());
  }
}
