package com.evtetec.abcnews.imageGallery;

import com.evtetec.gallery.data.MenuAction.ShowToast;
import com.evtetec.helper.app.SnackBarHelper;
import com.evtetec.helper.app.StringHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides ShowToast by calling the module's provideBookmarkMessaging with a StringHelper and a
 * SnackBarHelper.
 */
public final class GalleryRepositoryFactory implements Factory<ShowToast> {
  private final ImageGalleryModule module;

  private final Provider<StringHelper> appHelperProvider;

  private final Provider<SnackBarHelper> deviceHelperProvider;

  public GalleryRepositoryFactory(ImageGalleryModule module, Provider<StringHelper> appHelperProvider,
      Provider<SnackBarHelper> deviceHelperProvider) {
    this.module = module;
    this.appHelperProvider = appHelperProvider;
    this.deviceHelperProvider = deviceHelperProvider;
  }

  public static GalleryRepositoryFactory create(ImageGalleryModule module,
      Provider<StringHelper> appHelperProvider, Provider<SnackBarHelper> deviceHelperProvider) {
    return new GalleryRepositoryFactory(module, appHelperProvider, deviceHelperProvider);
  }

  public static ShowToast provideGalleryRepository(ImageGalleryModule instance,
      StringHelper appHelper, SnackBarHelper deviceHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideBookmarkMessaging(appHelper, deviceHelper));
  }

  @Override
  public ShowToast get() {
    // Both helpers are fetched again on every call, StringHelper first, in the order the module
    // method expects.
    return provideGalleryRepository(module, appHelperProvider.get(), deviceHelperProvider.get());
  }
}
