/*
 * Turns an incoming EventChainNode plus an ImageGalleryContext builder into another EventChainNode
 * through ImageGalleryModule.createImageGalleryContextCourier. On each call, get() fetches the
 * upstream node and then the builder and passes both through proxyCourier. The null check in
 * proxyCourier turns a null module result into NullPointerException.
 */
package com.evtetec.gallery.injection;

import com.evtetec.courier.EventChainNode;
import com.evtetec.gallery.telemetry.ImageGalleryContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Passes an EventChainNode and an ImageGalleryContext.ImageGalleryContextBuilder to the module, which returns another
 * EventChainNode. CourierWithModelFactory and CourierFromModuleFactory yield the same type, so
 * only their inputs tell them apart.
 */
public final class CourierFactory implements Factory<EventChainNode> {
  private final ImageGalleryModule module;

  /**
   * Has the same type as this factory's output, so it must supply a different node. If it asked
   * this factory for its own product, get() would recurse without end.
   */
  private final Provider<EventChainNode> courierProvider;

  private final Provider<ImageGalleryContext.ImageGalleryContextBuilder> contextBuilderProvider;

  public CourierFactory(ImageGalleryModule module, Provider<EventChainNode> courierProvider,
      Provider<ImageGalleryContext.ImageGalleryContextBuilder> contextBuilderProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
    this.contextBuilderProvider = contextBuilderProvider;
  }

  public static CourierFactory create(ImageGalleryModule module, Provider<EventChainNode> courierProvider,
      Provider<ImageGalleryContext.ImageGalleryContextBuilder> contextBuilderProvider) {
    return new CourierFactory(module, courierProvider, contextBuilderProvider);
  }

  public static EventChainNode proxyCourier(ImageGalleryModule module, EventChainNode eventChainNode,
      ImageGalleryContext.ImageGalleryContextBuilder imageGalleryContextBuilder) {
    return Preconditions.checkNotNullFromProvides(module.createImageGalleryContextCourier(eventChainNode,imageGalleryContextBuilder));
  }

  @Override
  public EventChainNode get() {
    // The node is requested before the builder, because Java evaluates arguments left to right.
    return proxyCourier(module,courierProvider.get(),contextBuilderProvider.get());
  }
}
