package com.evtetec.gallery.injection;

import com.evtetec.gallery.viewmodel.ImageGalleryViewState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies an ImageGalleryViewState built by the module from two strings. Nothing is kept in this
 * class, so each get() builds a new one.
 */
public final class GalleryViewModelFactory implements Factory<ImageGalleryViewState> {
  private final ImageGalleryModule module;

  private final Provider<String> firstStringProvider;

  private final Provider<String> secondStringProvider;

  public GalleryViewModelFactory(ImageGalleryModule module, Provider<String> firstStringProvider,
      Provider<String> secondStringProvider) {
    this.module = module;
    this.firstStringProvider = firstStringProvider;
    this.secondStringProvider = secondStringProvider;
  }

  public static GalleryViewModelFactory create(ImageGalleryModule module, Provider<String> firstStringProvider,
      Provider<String> secondStringProvider) {
    return new GalleryViewModelFactory(module, firstStringProvider, secondStringProvider);
  }

  /**
   * Both strings are plain String, so swapping them still compiles but hands the module the wrong
   * values. Keep this order in step with createInitialViewState.
   */
  public static ImageGalleryViewState proxyViewModel(ImageGalleryModule module, String firstString,
      String secondString) {
    return Preconditions.checkNotNullFromProvides(module.createInitialViewState(firstString,secondString));
  }

  @Override
  public ImageGalleryViewState get() {
    // Arguments are read left to right, so the first string provider is queried before the second,
    // on every call.
    return proxyViewModel(module,firstStringProvider.get(),secondStringProvider.get());
  }
}
