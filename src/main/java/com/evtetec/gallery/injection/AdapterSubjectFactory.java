/*
 * Supplies a PublishSubject of pinwheel Events from ImageGalleryModule.createPinwheelEventSubject
 * and holds no providers. get() calls proxyAdapterSubject, which asks the module on each call and
 * throws NullPointerException if the result is null.
 */
package com.evtetec.gallery.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdapterSubjectFactory implements Factory<io.reactivex.subjects.PublishSubject<com.evtetec.pinwheel.data.Event>> {
  private final ImageGalleryModule module;

  public AdapterSubjectFactory(ImageGalleryModule module) {
    this.module = module;
  }

  public static AdapterSubjectFactory create(ImageGalleryModule module) {
    return new AdapterSubjectFactory(module);
  }

  public static io.reactivex.subjects.PublishSubject<com.evtetec.pinwheel.data.Event> proxyAdapterSubject(
      ImageGalleryModule module) {
    // This class keeps no reference to the subject, so whether repeated calls share one subject
    // depends on the module.
    return Preconditions.checkNotNullFromProvides(module.createPinwheelEventSubject());
  }

  @Override
  public io.reactivex.subjects.PublishSubject<com.evtetec.pinwheel.data.Event> get() {
    return proxyAdapterSubject(module);
  }
}
