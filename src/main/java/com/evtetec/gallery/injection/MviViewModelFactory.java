/*
 * Supplies the MviTracker returned by ImageGalleryDependencies.getBreadCrumber and holds no
 * providers. get() asks the dependencies on each call through proxyMviViewModel, and a null result
 * throws NullPointerException instead of reaching the class being injected.
 */
package com.evtetec.gallery.injection;

import com.evtetec.mvi.viewmodel.MviTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MviViewModelFactory implements Factory<MviTracker> {
  private final ImageGalleryDependencies dependencies;

  public MviViewModelFactory(ImageGalleryDependencies dependencies) {
    this.dependencies = dependencies;
  }

  public static MviViewModelFactory create(ImageGalleryDependencies dependencies) {
    return new MviViewModelFactory(dependencies);
  }

  public static MviTracker proxyMviViewModel(ImageGalleryDependencies dependencies) {
    return Preconditions.checkNotNullFromProvides(dependencies.getBreadCrumber());
  }

  @Override
  public MviTracker get() {
    return proxyMviViewModel(dependencies);
  }
}
