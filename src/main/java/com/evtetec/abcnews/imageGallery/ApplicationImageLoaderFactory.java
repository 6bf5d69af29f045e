/*
 * Builds an ImageLoader for injection by passing three values to
 * ImageGalleryModule.provideGridImageLoader: a function from a Context to a Glide RequestManager,
 * an ImageSubcomponent and an AppSubcomponent. The constructor and create only store the module
 * and the providers, so nothing is built until get(). get() pulls one value from each provider and
 * hands them to the static provideApplicationImageLoader, which callers that already hold the
 * values can use directly.
 */
package com.evtetec.abcnews.imageGallery;

import android.content.Context;

import com.bumptech.glide.RequestManager;
import com.evtetec.abcnews.application.image.ImageSubcomponent;
import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.ui.image.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

public final class ApplicationImageLoaderFactory implements Factory<ImageLoader> {
  private final ImageGalleryModule module;

  /**
   * Same Function1 type that GlideFactoryFactory yields; it is read on every get(), not cached
   * here.
   */
  private final Provider<Function1<Context, RequestManager>> glideFactoryProvider;

  private final Provider<ImageSubcomponent> applicationImageProvider;

  private final Provider<AppSubcomponent> appConfigProvider;

  public ApplicationImageLoaderFactory(ImageGalleryModule module,
      Provider<Function1<Context, RequestManager>> glideFactoryProvider, Provider<ImageSubcomponent> applicationImageProvider,
      Provider<AppSubcomponent> appConfigProvider) {
    this.module = module;
    this.glideFactoryProvider = glideFactoryProvider;
    this.applicationImageProvider = applicationImageProvider;
    this.appConfigProvider = appConfigProvider;
  }

  public static ApplicationImageLoaderFactory create(ImageGalleryModule module,
      Provider<Function1<Context, RequestManager>> glideFactoryProvider, Provider<ImageSubcomponent> applicationImageProvider,
      Provider<AppSubcomponent> appConfigProvider) {
    return new ApplicationImageLoaderFactory(module, glideFactoryProvider, applicationImageProvider, appConfigProvider);
  }

  public static ImageLoader provideApplicationImageLoader(ImageGalleryModule instance,
      Function1<Context, RequestManager> glideFactory, ImageSubcomponent applicationImage, AppSubcomponent appConfig) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a null
    // loader never reaches an injection site; the loader itself comes from provideGridImageLoader,
    // so changes to how it is built belong in the module.
    return Preconditions.checkNotNullFromProvides(instance.provideGridImageLoader(glideFactory, applicationImage, appConfig));
  }

  @Override
  public ImageLoader get() {
    // The providers are read in parameter order on each call and no result is kept, so every get()
    // asks the module for a loader again.
    return provideApplicationImageLoader(module, glideFactoryProvider.get(), applicationImageProvider.get(), appConfigProvider.get());
  }
}
