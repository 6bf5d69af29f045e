/*
 * Turns an EventChainNode and a FeatureContext.Builder into another EventChainNode through
 * ImageGalleryModule.createFeatureContextCourier. It differs from CourierFactory only in taking a
 * FeatureContext.Builder instead of an ImageGalleryContext builder, and both share their output
 * type with CourierFromModuleFactory. get() reads both providers on each call, and a null module
 * result throws NullPointerException.
 */
package com.evtetec.gallery.injection;

import com.evtetec.courier.EventChainNode;
import com.evtetec.model.core.FeatureContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CourierWithModelFactory implements Factory<EventChainNode> {
  private final ImageGalleryModule module;
  
  private final Provider<EventChainNode> courierProvider;
  
  /**
   * Asked after courierProvider on each get(). ModelFactory supplies this builder type.
   */
  private final Provider<FeatureContext.Builder> contextBuilderProvider;

  public CourierWithModelFactory(ImageGalleryModule module, Provider<EventChainNode> courierProvider,
      Provider<FeatureContext.Builder> contextBuilderProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
    this.contextBuilderProvider = contextBuilderProvider;
  }

  public static CourierWithModelFactory create(ImageGalleryModule module,
      Provider<EventChainNode> courierProvider, Provider<FeatureContext.Builder> contextBuilderProvider) {
    return new CourierWithModelFactory(module, courierProvider, contextBuilderProvider);
  }

  public static EventChainNode proxyCourierWithModel(ImageGalleryModule module,
      EventChainNode eventChainNode, FeatureContext.Builder builder) {
    return Preconditions.checkNotNullFromProvides(module.createFeatureContextCourier(eventChainNode, builder));
  }

  @Override
  public EventChainNode get() {
    return proxyCourierWithModel(module,courierProvider.get(),contextBuilderProvider.get());
  }
}
