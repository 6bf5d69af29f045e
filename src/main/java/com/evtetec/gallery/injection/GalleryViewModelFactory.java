/*
 * Builds the starting ImageGalleryViewState from a content id and a type string through
 * ImageGalleryModule.createInitialViewState. Both inputs are Provider<String>, so if the two are
 * passed to create or the constructor in the wrong order, the compiler does not notice and the
 * module receives the type as the id. A null result throws NullPointerException.
 */
package com.evtetec.gallery.injection;

import com.evtetec.gallery.viewmodel.ImageGalleryViewState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GalleryViewModelFactory implements Factory<ImageGalleryViewState> {
  private final ImageGalleryModule module;

  /**
   * The first String argument to the module. ModelFactory and ViewStateFactory also take a content
   * id provider of this type.
   */
  private final Provider<String> contentIdProvider;

  private final Provider<String> typeProvider;

  public GalleryViewModelFactory(ImageGalleryModule module, Provider<String> contentIdProvider,
      Provider<String> typeProvider) {
    this.module = module;
    this.contentIdProvider = contentIdProvider;
    this.typeProvider = typeProvider;
  }

  public static GalleryViewModelFactory create(ImageGalleryModule module, Provider<String> contentIdProvider,
      Provider<String> typeProvider) {
    return new GalleryViewModelFactory(module, contentIdProvider, typeProvider);
  }

  public static ImageGalleryViewState proxyViewModel(ImageGalleryModule module, String contentId,
      String type) {
    return Preconditions.checkNotNullFromProvides(module.createInitialViewState(contentId,type));
  }

  @Override
  public ImageGalleryViewState get() {
    // Arguments are read left to right, so contentIdProvider is queried before typeProvider,
    // on every call.
    return proxyViewModel(module,contentIdProvider.get(),typeProvider.get());
  }
}
