/*
 * Supplies the EventChainNode that ImageGalleryDependencies.getCourier exposes and takes no
 * providers. get() asks the dependencies on each call through proxyCourier, which throws
 * NullPointerException if they return null.
 */
package com.evtetec.gallery.injection;

import com.evtetec.courier.EventChainNode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourierFromModuleFactory implements Factory<EventChainNode> {
  /**
   * Set once in the constructor and never replaced; the node is looked up on each call, not
   * cached.
   */
  private final ImageGalleryDependencies dependencies;

  public CourierFromModuleFactory(ImageGalleryDependencies dependencies) {
    this.dependencies = dependencies;
  }

  public static CourierFromModuleFactory create(ImageGalleryDependencies dependencies) {
    return new CourierFromModuleFactory(dependencies);
  }

  public static EventChainNode proxyCourier(ImageGalleryDependencies dependencies) {
    return Preconditions.checkNotNullFromProvides(dependencies.getCourier());
  }

  @Override
  public EventChainNode get() {
    return proxyCourier(dependencies);
  }
}
