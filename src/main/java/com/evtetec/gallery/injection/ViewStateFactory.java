package com.evtetec.gallery.injection;

import com.evtetec.gallery.view.GalleryAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the GalleryAction that createInitialEvent builds from two strings and a position.
 */
public final class ViewStateFactory implements Factory<GalleryAction> {
  private final ImageGalleryModule module;

  private final Provider<String> firstStringProvider;

  private final Provider<String> secondStringProvider;

  private final Provider<Integer> positionProvider;

  public ViewStateFactory(ImageGalleryModule module, Provider<String> firstStringProvider,
      Provider<String> secondStringProvider, Provider<Integer> positionProvider) {
    this.module = module;
    this.firstStringProvider = firstStringProvider;
    this.secondStringProvider = secondStringProvider;
    this.positionProvider = positionProvider;
  }

  public static ViewStateFactory create(ImageGalleryModule module, Provider<String> firstStringProvider,
      Provider<String> secondStringProvider, Provider<Integer> positionProvider) {
    return new ViewStateFactory(module, firstStringProvider, secondStringProvider, positionProvider);
  }

  /**
   * Position is a primitive int. The boxed Integer from its provider is unboxed at the call in
   * get().
   */
  public static GalleryAction proxyViewState(ImageGalleryModule module, String firstString, String secondString,
      int position) {
    return Preconditions.checkNotNullFromProvides(module.createInitialEvent(firstString,secondString,position));
  }

  @Override
  public GalleryAction get() {
    // Providers are read in order: first string, then second string, then position. A null
    // position throws NullPointerException on unboxing, before the module is called. Swapping the
    // two String providers still compiles.
    return proxyViewState(module,firstStringProvider.get(),secondStringProvider.get(),positionProvider.get());
  }
}
