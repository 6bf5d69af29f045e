/*
 * Supplies a ClassKeyedAdapterDelegate by passing a PhotoCardRenderer from rendererProvider to
 * GalleryViewModule.provideImageAdapterDelegate. It shares its output type with BinderFactory,
 * which builds its delegate from a GalleryCardView through provideGridAdapterDelegate. get() reads
 * the renderer on each call, and a null module result throws NullPointerException.
 */
package com.evtetec.gallery.injection;

import com.evtetec.gallery.view.PhotoCardRenderer;
import com.evtetec.pinwheel.binder.ClassKeyedAdapterDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GalleryBinderFactory implements Factory<ClassKeyedAdapterDelegate> {
  private final GalleryViewModule module;

  private final Provider<PhotoCardRenderer> rendererProvider;

  public GalleryBinderFactory(GalleryViewModule module, Provider<PhotoCardRenderer> rendererProvider) {
    this.module = module;
    this.rendererProvider = rendererProvider;
  }

  public static GalleryBinderFactory create(GalleryViewModule module, Provider<PhotoCardRenderer> rendererProvider) {
    return new GalleryBinderFactory(module, rendererProvider);
  }

  public static ClassKeyedAdapterDelegate proxyGalleryBinder(GalleryViewModule module,
      PhotoCardRenderer photoCardRenderer) {
    return Preconditions.checkNotNullFromProvides(module.provideImageAdapterDelegate(photoCardRenderer));
  }

  @Override
  public ClassKeyedAdapterDelegate get() {
    // proxyGalleryBinder is static, so a caller that already holds a renderer can skip the
    // provider and get the same result.
    return proxyGalleryBinder(module,rendererProvider.get());
  }
}
