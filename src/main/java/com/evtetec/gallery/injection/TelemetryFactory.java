package com.evtetec.gallery.injection;

import com.evtetec.gallery.telemetry.ImageGalleryContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies an ImageGalleryContext.Builder. Each get() asks the module again, so this class never
 * shares one builder between callers.
 */
public final class TelemetryFactory implements Factory<ImageGalleryContext.Builder> {
  private final ImageGalleryModule module;

  public TelemetryFactory(ImageGalleryModule module) {
    this.module = module;
  }

  public static TelemetryFactory create(ImageGalleryModule module) {
    return new TelemetryFactory(module);
  }

  public static ImageGalleryContext.Builder proxyTelemetry(ImageGalleryModule module) {
    return Preconditions.checkNotNullFromProvides(module.createTelemetryContextBuilder());
  }

  @Override
  public ImageGalleryContext.Builder get() {
    return proxyTelemetry(module);
  }
}
