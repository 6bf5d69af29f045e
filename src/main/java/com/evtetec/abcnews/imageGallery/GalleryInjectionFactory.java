package com.evtetec.abcnews.imageGallery;

import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.abcnews.application.injection.NavigationSubcomponent2;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.cuento.injection.networking.NetworkComponent;
import com.evtetec.gallery.data.MenuAction.ShowToast;
import com.evtetec.gallery.injection.ImageGalleryDependencies;
import com.evtetec.ui.image.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ImageGalleryDependencies by passing seven resolved inputs to the module's
 * createImageGalleryComponent. Nothing is cached here, so every get() calls the module again.
 */
public final class GalleryInjectionFactory implements Factory<ImageGalleryDependencies> {
  private final ImageGalleryModule module;

  private final Provider<NetworkComponent> networkingProvider;

  private final Provider<ServiceSubcomponent> appConfigProvider;

  private final Provider<AppSubcomponent> sessionProvider;

  private final Provider<NavigationSubcomponent2> cacheProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * This has the same type as imageLoaderProvider, so only argument position tells the two loaders
   * apart. Swapping them still compiles and silently wires the wrong loader.
   */
  private final Provider<ImageLoader> glideProvider;

  private final Provider<ShowToast> repositoryProvider;

  public GalleryInjectionFactory(ImageGalleryModule module, Provider<NetworkComponent> networkingProvider,
      Provider<ServiceSubcomponent> appConfigProvider, Provider<AppSubcomponent> sessionProvider,
      Provider<NavigationSubcomponent2> cacheProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<ImageLoader> glideProvider, Provider<ShowToast> repositoryProvider) {
    this.module = module;
    this.networkingProvider = networkingProvider;
    this.appConfigProvider = appConfigProvider;
    this.sessionProvider = sessionProvider;
    this.cacheProvider = cacheProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.glideProvider = glideProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static GalleryInjectionFactory create(ImageGalleryModule module,
      Provider<NetworkComponent> networkingProvider, Provider<ServiceSubcomponent> appConfigProvider,
      Provider<AppSubcomponent> sessionProvider, Provider<NavigationSubcomponent2> cacheProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<ImageLoader> glideProvider,
      Provider<ShowToast> repositoryProvider) {
    return new GalleryInjectionFactory(module, networkingProvider, appConfigProvider, sessionProvider, cacheProvider, imageLoaderProvider, glideProvider, repositoryProvider);
  }

  /**
   * Static entry point that takes already-resolved values and skips the providers entirely.
   */
  public static ImageGalleryDependencies provideGalleryComponent(ImageGalleryModule instance,
      NetworkComponent networking, ServiceSubcomponent appConfig, AppSubcomponent session,
      NavigationSubcomponent2 cache, ImageLoader imageLoader, ImageLoader glide,
      ShowToast repository) {
    return Preconditions.checkNotNullFromProvides(instance.createImageGalleryComponent(networking, appConfig, session, cache, imageLoader, glide, repository));
  }

  @Override
  public ImageGalleryDependencies get() {
    // Providers are resolved left to right on every call, in the module method's parameter order.
    // If one throws, the module is never called.
    return provideGalleryComponent(module, networkingProvider.get(), appConfigProvider.get(), sessionProvider.get(), cacheProvider.get(), imageLoaderProvider.get(), glideProvider.get(), repositoryProvider.get());
  }
}
