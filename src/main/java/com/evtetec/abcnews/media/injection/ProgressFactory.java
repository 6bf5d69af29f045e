/*
 * Creates a ProgressTrackerPlugin by handing a ServiceSubcomponent and a ProgressCache to
 * MediaPlayerModule2.createProgressHelper. Both come from providers read in get(), subcomponent
 * first. The static provideProgress makes the call and rejects null. PluginListFactory takes the
 * output type as its second input.
 */
package com.evtetec.abcnews.media.injection;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.abcnews.media.progress.ProgressTrackerPlugin;

import com.evtetec.media.common.progress.ProgressCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProgressFactory implements Factory<ProgressTrackerPlugin> {
  private final MediaPlayerModule2 module;

  private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;

  /**
   * Supplies the ProgressCache passed as the second module argument.
   */
  private final Provider<ProgressCache> progressProvider;

  public ProgressFactory(
      MediaPlayerModule2 module,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider,
      Provider<ProgressCache> progressProvider) {
    this.module = module;
    this.serviceSubcomponentProvider = serviceSubcomponentProvider;
    this.progressProvider = progressProvider;
  }

  @Override
  public ProgressTrackerPlugin get() {
    // If the ServiceSubcomponent provider throws, the ProgressCache is never requested on that
    // call.
    return provideProgress(module, serviceSubcomponentProvider.get(), progressProvider.get());
  }

  public static ProgressFactory create(
      MediaPlayerModule2 module,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider,
      Provider<ProgressCache> progressProvider) {
    return new ProgressFactory(module, serviceSubcomponentProvider, progressProvider);
  }

  /** Proxies {@link MediaPlayerModule2#createProgressHelper(ServiceSubcomponent, ProgressCache)}. */
  public static ProgressTrackerPlugin provideProgress(
      MediaPlayerModule2 instance, ServiceSubcomponent serviceSubcomponent, ProgressCache progress) {
    return Preconditions.checkNotNullFromProvides(instance.createProgressHelper(serviceSubcomponent, progress));
  }
}
