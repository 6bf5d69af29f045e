/*
 * Builds a plain ImageLoader from the Glide request function and the AppSubcomponent through
 * ImageGalleryModule.provideImageLoader. Unlike ApplicationImageLoaderFactory, it takes no
 * ImageSubcomponent. get() resolves both providers and goes through the static provideImageLoader,
 * which throws NullPointerException if the module returns null.
 */
package com.evtetec.abcnews.imageGallery;

import android.content.Context;

import com.bumptech.glide.RequestManager;
import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.ui.image.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

public final class ImageLoaderFactory implements Factory<ImageLoader> {
  private final ImageGalleryModule module;

  /**
   * Same Function1 type that GlideFactoryFactory produces; resolved on each get().
   */
  private final Provider<Function1<Context, RequestManager>> glideFactoryProvider;

  private final Provider<AppSubcomponent> appConfigProvider;

  public ImageLoaderFactory(ImageGalleryModule module,
      Provider<Function1<Context, RequestManager>> glideFactoryProvider, Provider<AppSubcomponent> appConfigProvider) {
    this.module = module;
    this.glideFactoryProvider = glideFactoryProvider;
    this.appConfigProvider = appConfigProvider;
  }

  public static ImageLoaderFactory create(ImageGalleryModule module,
      Provider<Function1<Context, RequestManager>> glideFactoryProvider, Provider<AppSubcomponent> appConfigProvider) {
    return new ImageLoaderFactory(module, glideFactoryProvider, appConfigProvider);
  }

  public static ImageLoader provideImageLoader(ImageGalleryModule instance,
      Function1<Context, RequestManager> glideFactory, AppSubcomponent appConfig) {
    // Calls the module's provideImageLoader, not provideGridImageLoader, which is what separates
    // this loader from ApplicationImageLoaderFactory's.
    return Preconditions.checkNotNullFromProvides(instance.provideImageLoader(glideFactory, appConfig));
  }

  @Override
  public ImageLoader get() {
    // Every call resolves both providers again and keeps nothing.
    return provideImageLoader(module, glideFactoryProvider.get(), appConfigProvider.get());
  }
}
