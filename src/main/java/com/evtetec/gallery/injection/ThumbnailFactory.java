/*
 * Supplies the GalleryImageLoader from ImageGalleryDependencies.getImageLoaderGridGallery.
 * ImageFactory gives the same type from getImageLoader, so a consumer wired to the wrong one still
 * compiles. get() queries the dependencies on each call, and a null result throws
 * NullPointerException.
 */
package com.evtetec.gallery.injection;

import com.evtetec.gallery.ui.image.GalleryImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThumbnailFactory implements Factory<GalleryImageLoader> {
  private final ImageGalleryDependencies dependencies;

  public ThumbnailFactory(ImageGalleryDependencies dependencies) {
    this.dependencies = dependencies;
  }

  public static ThumbnailFactory create(ImageGalleryDependencies dependencies) {
    return new ThumbnailFactory(dependencies);
  }

  public static GalleryImageLoader proxyThumbnail(ImageGalleryDependencies dependencies) {
    return Preconditions.checkNotNullFromProvides(dependencies.getImageLoaderGridGallery());
  }

  @Override
  public GalleryImageLoader get() {
    return proxyThumbnail(dependencies);
  }
}
