package com.evtetec.gallery.injection;

import com.evtetec.gallery.data.MenuAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Reads the bookmark messaging (a MenuAction) from getBookmarkMessaging() on the dependencies rather than from a
 * module, so it needs no providers.
 */
public final class DataSourceFactory implements Factory<MenuAction> {
  private final ImageGalleryDependencies dependencies;

  public DataSourceFactory(ImageGalleryDependencies dependencies) {
    this.dependencies = dependencies;
  }

  public static DataSourceFactory create(ImageGalleryDependencies dependencies) {
    return new DataSourceFactory(dependencies);
  }

  public static MenuAction proxyDataSource(ImageGalleryDependencies dependencies) {
    return Preconditions.checkNotNullFromProvides(dependencies.getBookmarkMessaging());
  }

  @Override
  public MenuAction get() {
    // Nothing is stored, so every get() goes back to the dependencies.
    return proxyDataSource(dependencies);
  }
}
