/*
 * Supplies the GalleryImageLoader returned by ImageGalleryDependencies.getImageLoader and holds no
 * providers. ThumbnailFactory yields the same type from getImageLoaderGridGallery, so the wiring,
 * not the type, decides which loader a consumer gets. A null result throws NullPointerException.
 */
package com.evtetec.gallery.injection;

import com.evtetec.gallery.ui.image.GalleryImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageFactory implements Factory<GalleryImageLoader> {
  private final ImageGalleryDependencies dependencies;

  public ImageFactory(ImageGalleryDependencies dependencies) {
    this.dependencies = dependencies;
  }

  public static ImageFactory create(ImageGalleryDependencies dependencies) {
    return new ImageFactory(dependencies);
  }

  public static GalleryImageLoader proxyImage(ImageGalleryDependencies dependencies) {
    return Preconditions.checkNotNullFromProvides(dependencies.getImageLoader());
  }

  @Override
  public GalleryImageLoader get() {
    return proxyImage(dependencies);
  }
}
