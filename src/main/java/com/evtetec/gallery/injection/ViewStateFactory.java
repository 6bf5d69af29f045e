/*
 * Builds the initial GalleryAction from a content id, a type string and a position through
 * ImageGalleryModule.createInitialEvent. The position arrives as a Provider<Integer> and is
 * unboxed to int for proxyViewState, so a caller that holds plain values can skip the providers
 * entirely. A null action from the module throws NullPointerException.
 */
package com.evtetec.gallery.injection;

import com.evtetec.gallery.view.GalleryAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ViewStateFactory implements Factory<GalleryAction> {
  private final ImageGalleryModule module;

  private final Provider<String> contentIdProvider;

  private final Provider<String> typeProvider;

  /**
   * An Integer provider such as IntBundleFactory fits here, and that factory's value comes from
   * getInitialPhotoPosition.
   */
  private final Provider<Integer> positionProvider;

  public ViewStateFactory(ImageGalleryModule module, Provider<String> contentIdProvider,
      Provider<String> typeProvider, Provider<Integer> positionProvider) {
    this.module = module;
    this.contentIdProvider = contentIdProvider;
    this.typeProvider = typeProvider;
    this.positionProvider = positionProvider;
  }

  public static ViewStateFactory create(ImageGalleryModule module, Provider<String> contentIdProvider,
      Provider<String> typeProvider, Provider<Integer> positionProvider) {
    return new ViewStateFactory(module, contentIdProvider, typeProvider, positionProvider);
  }

  public static GalleryAction proxyViewState(ImageGalleryModule module, String contentId, String type,
      int position) {
    return Preconditions.checkNotNullFromProvides(module.createInitialEvent(contentId,type,position));
  }

  @Override
  public GalleryAction get() {
    // Providers are read in order: content id, then type, then position. A null
    // position throws NullPointerException on unboxing, before the module is called. Swapping the
    // two String providers still compiles.
    return proxyViewState(module,contentIdProvider.get(),typeProvider.get(),positionProvider.get());
  }
}
