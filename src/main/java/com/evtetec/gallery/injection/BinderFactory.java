/*
 * Supplies a ClassKeyedAdapterDelegate by passing a GalleryCardView from cardViewProvider to
 * GalleryViewModule.provideGridAdapterDelegate. GalleryBinderFactory produces the same type, but
 * from a PhotoCardRenderer through provideImageAdapterDelegate, so the two factories differ only
 * in their input and in the module method they call. A null result throws NullPointerException.
 */
package com.evtetec.gallery.injection;

import com.evtetec.gallery.view.GalleryCardView;
import com.evtetec.pinwheel.binder.ClassKeyedAdapterDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BinderFactory implements Factory<ClassKeyedAdapterDelegate> {
  private final GalleryViewModule module;

  private final Provider<GalleryCardView> cardViewProvider;

  public BinderFactory(GalleryViewModule module, Provider<GalleryCardView> cardViewProvider) {
    this.module = module;
    this.cardViewProvider = cardViewProvider;
  }

  public static BinderFactory create(GalleryViewModule module, Provider<GalleryCardView> cardViewProvider) {
    return new BinderFactory(module, cardViewProvider);
  }

  public static ClassKeyedAdapterDelegate proxyBinder(GalleryViewModule module,
      GalleryCardView galleryCardView) {
    return Preconditions.checkNotNullFromProvides(module.provideGridAdapterDelegate(galleryCardView));
  }

  @Override
  public ClassKeyedAdapterDelegate get() {
    // The card view is fetched on each call, before the module runs.
    return proxyBinder(module,cardViewProvider.get());
  }
}
