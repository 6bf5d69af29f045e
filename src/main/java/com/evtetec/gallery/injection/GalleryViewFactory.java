/*
 * Supplies a GalleryCardView by passing a GalleryImageLoader to
 * GalleryViewModule.provideGalleryCardView; BinderFactory's cardViewProvider asks for this type.
 * ImageControllerFactory takes the same input type but builds a PhotoCardRenderer. ImageFactory
 * and ThumbnailFactory both supply GalleryImageLoader, so the wiring of the providers decides
 * which loader arrives here.
 */
package com.evtetec.gallery.injection;

import com.evtetec.gallery.ui.image.GalleryImageLoader;
import com.evtetec.gallery.view.GalleryCardView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GalleryViewFactory implements Factory<GalleryCardView> {
  private final GalleryViewModule module;

  private final Provider<GalleryImageLoader> imageLoaderProvider;

  public GalleryViewFactory(GalleryViewModule module, Provider<GalleryImageLoader> imageLoaderProvider) {
    this.module = module;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static GalleryViewFactory create(GalleryViewModule module,
      Provider<GalleryImageLoader> imageLoaderProvider) {
    return new GalleryViewFactory(module, imageLoaderProvider);
  }

  public static GalleryCardView proxyGalleryView(GalleryViewModule module,
      GalleryImageLoader galleryImageLoader) {
    // A null card view from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideGalleryCardView(galleryImageLoader));
  }

  @Override
  public GalleryCardView get() {
    return proxyGalleryView(module,imageLoaderProvider.get());
  }
}
