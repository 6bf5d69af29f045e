/*
 * Assembles the image gallery's ImageGalleryDependencies by handing seven values to
 * ImageGalleryModule.createImageGalleryComponent. They are a NetworkComponent,
 * ServiceSubcomponent, AppSubcomponent and NavigationSubcomponent2, two ImageLoaders and a
 * ShowToast. Those types match what the other factories here produce: ImageLoaderFactory and
 * ApplicationImageLoaderFactory each yield an ImageLoader, and GalleryRepositoryFactory yields a
 * ShowToast. The constructor only stores providers. get() resolves all of them and goes through
 * the static provideGalleryComponent, which rejects a null result.
 */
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

public final class GalleryInjectionFactory implements Factory<ImageGalleryDependencies> {
  private final ImageGalleryModule module;

  private final Provider<NetworkComponent> networkComponentProvider;

  private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;

  /**
   * Typed AppSubcomponent despite its name; it fills the third subcomponent slot of
   * createImageGalleryComponent.
   */
  private final Provider<AppSubcomponent> telemetrySubcomponentProvider;

  private final Provider<NavigationSubcomponent2> navigatorSubcomponentProvider;

  /**
   * This and imageLoaderGridGalleryProvider share the type Provider<ImageLoader>, so swapping them
   * in the constructor, create or get() still compiles but hands each loader to the other's
   * parameter; keep the order the same everywhere.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ImageLoader> imageLoaderGridGalleryProvider;

  /**
   * Supplies the ShowToast passed as the last argument, the same type GalleryRepositoryFactory
   * builds.
   */
  private final Provider<ShowToast> imageGalleryBookmarkMessagingProvider;

  public GalleryInjectionFactory(ImageGalleryModule module, Provider<NetworkComponent> networkComponentProvider,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider, Provider<AppSubcomponent> telemetrySubcomponentProvider,
      Provider<NavigationSubcomponent2> navigatorSubcomponentProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<ImageLoader> imageLoaderGridGalleryProvider, Provider<ShowToast> imageGalleryBookmarkMessagingProvider) {
    this.module = module;
    this.networkComponentProvider = networkComponentProvider;
    this.serviceSubcomponentProvider = serviceSubcomponentProvider;
    this.telemetrySubcomponentProvider = telemetrySubcomponentProvider;
    this.navigatorSubcomponentProvider = navigatorSubcomponentProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.imageLoaderGridGalleryProvider = imageLoaderGridGalleryProvider;
    this.imageGalleryBookmarkMessagingProvider = imageGalleryBookmarkMessagingProvider;
  }

  public static GalleryInjectionFactory create(ImageGalleryModule module,
      Provider<NetworkComponent> networkComponentProvider, Provider<ServiceSubcomponent> serviceSubcomponentProvider,
      Provider<AppSubcomponent> telemetrySubcomponentProvider, Provider<NavigationSubcomponent2> navigatorSubcomponentProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<ImageLoader> imageLoaderGridGalleryProvider,
      Provider<ShowToast> imageGalleryBookmarkMessagingProvider) {
    // Arguments go to the constructor in declaration order; the two ImageLoader providers are told
    // apart only by position.
    return new GalleryInjectionFactory(module, networkComponentProvider, serviceSubcomponentProvider, telemetrySubcomponentProvider, navigatorSubcomponentProvider, imageLoaderProvider, imageLoaderGridGalleryProvider, imageGalleryBookmarkMessagingProvider);
  }

  public static ImageGalleryDependencies provideGalleryComponent(ImageGalleryModule instance,
      NetworkComponent networkComponent, ServiceSubcomponent serviceSubcomponent, AppSubcomponent telemetrySubcomponent,
      NavigationSubcomponent2 navigatorSubcomponent, ImageLoader imageLoader, ImageLoader imageLoaderGridGallery,
      ShowToast imageGalleryBookmarkMessaging) {
    // The module method receives the two loaders positionally as imageLoader then
    // imageLoaderGridGallery, and a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createImageGalleryComponent(networkComponent, serviceSubcomponent, telemetrySubcomponent, navigatorSubcomponent, imageLoader, imageLoaderGridGallery, imageGalleryBookmarkMessaging));
  }

  @Override
  public ImageGalleryDependencies get() {
    // All eight providers are read on every call, in the module method's argument order, and no
    // result is kept here.
    return provideGalleryComponent(module, networkComponentProvider.get(), serviceSubcomponentProvider.get(), telemetrySubcomponentProvider.get(), navigatorSubcomponentProvider.get(), imageLoaderProvider.get(), imageLoaderGridGalleryProvider.get(), imageGalleryBookmarkMessagingProvider.get());
  }
}
