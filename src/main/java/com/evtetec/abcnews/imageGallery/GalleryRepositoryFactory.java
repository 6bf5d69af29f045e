/*
 * Produces the gallery's ShowToast by passing a StringHelper and a SnackBarHelper to
 * ImageGalleryModule.provideBookmarkMessaging. get() resolves both providers and calls the static
 * provideGalleryRepository, which throws NullPointerException if the module returns null.
 */
package com.evtetec.abcnews.imageGallery;

import com.evtetec.gallery.data.MenuAction.ShowToast;
import com.evtetec.helper.app.SnackBarHelper;
import com.evtetec.helper.app.StringHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GalleryRepositoryFactory implements Factory<ShowToast> {
  private final ImageGalleryModule module;

  private final Provider<StringHelper> stringHelperProvider;

  /**
   * Read once per get(), after stringHelperProvider, matching the module method's parameter order.
   */
  private final Provider<SnackBarHelper> snackBarHelperProvider;

  public GalleryRepositoryFactory(ImageGalleryModule module, Provider<StringHelper> stringHelperProvider,
      Provider<SnackBarHelper> snackBarHelperProvider) {
    this.module = module;
    this.stringHelperProvider = stringHelperProvider;
    this.snackBarHelperProvider = snackBarHelperProvider;
  }

  public static GalleryRepositoryFactory create(ImageGalleryModule module,
      Provider<StringHelper> stringHelperProvider, Provider<SnackBarHelper> snackBarHelperProvider) {
    return new GalleryRepositoryFactory(module, stringHelperProvider, snackBarHelperProvider);
  }

  public static ShowToast provideGalleryRepository(ImageGalleryModule instance,
      StringHelper stringHelper, SnackBarHelper snackBarHelper) {
    // The value returned is whatever provideBookmarkMessaging builds; this method adds only the
    // null check.
    return Preconditions.checkNotNullFromProvides(instance.provideBookmarkMessaging(stringHelper, snackBarHelper));
  }

  @Override
  public ShowToast get() {
    // No instance is kept, so each call asks the module again with freshly resolved helpers.
    return provideGalleryRepository(module, stringHelperProvider.get(), snackBarHelperProvider.get());
  }
}
