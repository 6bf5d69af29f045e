/*
 * Supplies an ImageGalleryContext builder from ImageGalleryModule.createTelemetryContextBuilder,
 * and CourierFactory takes a provider of this builder type. proxyTelemetry makes the call and
 * checks it, so a null builder throws NullPointerException.
 */
package com.evtetec.gallery.injection;

import com.evtetec.gallery.telemetry.ImageGalleryContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies an ImageGalleryContext.ImageGalleryContextBuilder. Each get() asks the module again, so this class never
 * shares one builder between callers.
 */
public final class TelemetryFactory implements Factory<ImageGalleryContext.ImageGalleryContextBuilder> {
  private final ImageGalleryModule module;

  public TelemetryFactory(ImageGalleryModule module) {
    this.module = module;
  }

  public static TelemetryFactory create(ImageGalleryModule module) {
    return new TelemetryFactory(module);
  }

  public static ImageGalleryContext.ImageGalleryContextBuilder proxyTelemetry(ImageGalleryModule module) {
    // Nothing is cached in this class, so each call reaches the module.
    return Preconditions.checkNotNullFromProvides(module.createTelemetryContextBuilder());
  }

  @Override
  public ImageGalleryContext.ImageGalleryContextBuilder get() {
    return proxyTelemetry(module);
  }
}
