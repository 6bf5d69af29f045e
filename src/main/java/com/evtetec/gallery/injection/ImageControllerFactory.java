/*
 * Supplies a PhotoCardRenderer by passing a GalleryImageLoader to
 * GalleryViewModule.providePhotoCardRenderer, and GalleryBinderFactory takes a provider of this
 * type. get() reads the loader on each call, and a null module result throws NullPointerException.
 * GalleryViewFactory takes the same input type but builds a GalleryCardView.
 */
package com.evtetec.gallery.injection;

import com.evtetec.gallery.ui.image.GalleryImageLoader;
import com.evtetec.gallery.view.PhotoCardRenderer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ImageControllerFactory implements Factory<PhotoCardRenderer> {
  private final GalleryViewModule module;

  /**
   * ImageFactory and ThumbnailFactory both produce GalleryImageLoader, so either one fits here.
   */
  private final Provider<GalleryImageLoader> imageLoaderProvider;

  public ImageControllerFactory(GalleryViewModule module, Provider<GalleryImageLoader> imageLoaderProvider) {
    this.module = module;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static ImageControllerFactory create(GalleryViewModule module,
      Provider<GalleryImageLoader> imageLoaderProvider) {
    return new ImageControllerFactory(module, imageLoaderProvider);
  }

  public static PhotoCardRenderer proxyImageController(GalleryViewModule module,
      GalleryImageLoader galleryImageLoader) {
    return Preconditions.checkNotNullFromProvides(module.providePhotoCardRenderer(galleryImageLoader));
  }

  @Override
  public PhotoCardRenderer get() {
    return proxyImageController(module,imageLoaderProvider.get());
  }
}
