/*
 * Supplies NetworkStatus by passing the Application from applicationProvider to
 * GalleryViewModule.provideNetworkStatus. get() reads the provider on each call and delegates to
 * proxyApp, which code that already holds an Application can call directly. A null result from the
 * module throws NullPointerException.
 */
package com.evtetec.gallery.injection;

import android.app.Application;

import com.evtetec.NetworkStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppProviderFactory implements Factory<NetworkStatus> {
  private final GalleryViewModule module;

  /**
   * This provider is asked on each get(), and this class never stores the Application itself.
   */
  private final Provider<Application> applicationProvider;

  public AppProviderFactory(GalleryViewModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static AppProviderFactory create(GalleryViewModule module, Provider<Application> applicationProvider) {
    return new AppProviderFactory(module, applicationProvider);
  }

  public static NetworkStatus proxyApp(GalleryViewModule module, Application application) {
    return Preconditions.checkNotNullFromProvides(module.provideNetworkStatus(application));
  }

  @Override
  public NetworkStatus get() {
    return proxyApp(module,applicationProvider.get());
  }
}
