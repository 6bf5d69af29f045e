/*
 * Supplies the GalleryPredicate returned by ImageGalleryDependencies.getBookmarkPredicate, and
 * GalleryViewXFactory takes a provider of this type. The dependencies are asked on each get(), and
 * a null predicate throws NullPointerException.
 */
package com.evtetec.gallery.injection;

import com.evtetec.gallery.view.GalleryPredicate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewFactory implements Factory<GalleryPredicate> {
  private final ImageGalleryDependencies dependencies;

  public ViewFactory(ImageGalleryDependencies dependencies) {
    this.dependencies = dependencies;
  }

  public static ViewFactory create(ImageGalleryDependencies dependencies) {
    return new ViewFactory(dependencies);
  }

  public static GalleryPredicate proxyView(ImageGalleryDependencies dependencies) {
    return Preconditions.checkNotNullFromProvides(dependencies.getBookmarkPredicate());
  }

  @Override
  public GalleryPredicate get() {
    return proxyView(dependencies);
  }
}
