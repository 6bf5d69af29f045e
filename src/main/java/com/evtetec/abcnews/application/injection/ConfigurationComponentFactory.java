/*
 * Assembles a ConfigurationComponent from three inputs, a ServiceSubcomponent, a NetworkComponent
 * and the Android AssetManager, by resolving each provider inside get() and passing the results to
 * ServiceModule.provideServiceComponent. Resolution follows the argument list, service
 * subcomponent first and asset manager last, so an exception from an earlier provider stops the
 * later ones from being asked. The static proxy runs the same module call with pre-resolved values
 * and, like get(), refuses a null result.
 */
package com.evtetec.abcnews.application.injection;

import android.content.res.AssetManager;
import com.evtetec.abcnews.application.injection.service.ConfigurationComponent;
import com.evtetec.cuento.injection.networking.NetworkComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfigurationComponentFactory implements Factory<ConfigurationComponent> {
  private final ServiceModule module;

  private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;

  private final Provider<NetworkComponent> networkComponentProvider;

  /**
   * Platform AssetManager handed through unchanged to the module.
   */
  private final Provider<AssetManager> assetManagerProvider;

  public ConfigurationComponentFactory(ServiceModule module,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider,
      Provider<NetworkComponent> networkComponentProvider, Provider<AssetManager> assetManagerProvider) {
    this.module = module;
    this.serviceSubcomponentProvider = serviceSubcomponentProvider;
    this.networkComponentProvider = networkComponentProvider;
    this.assetManagerProvider = assetManagerProvider;
  }

  public static ConfigurationComponentFactory create(ServiceModule module,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider,
      Provider<NetworkComponent> networkComponentProvider, Provider<AssetManager> assetManagerProvider) {
    return new ConfigurationComponentFactory(module, serviceSubcomponentProvider, networkComponentProvider, assetManagerProvider);
  }

  /**
   * The module result is wrapped in checkNotNullFromProvides, which throws NullPointerException on
   * null.
   */
  public static ConfigurationComponent proxyProvideConfigurationComponent(ServiceModule instance,
      ServiceSubcomponent serviceSubcomponent, NetworkComponent network,
      AssetManager assetManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideServiceComponent(serviceSubcomponent, network, assetManager));
  }

  @Override
  public ConfigurationComponent get() {
    // Each get() resolves all three providers again before calling the module.
    return proxyProvideConfigurationComponent(module, serviceSubcomponentProvider.get(), networkComponentProvider.get(), assetManagerProvider.get());
  }
}
