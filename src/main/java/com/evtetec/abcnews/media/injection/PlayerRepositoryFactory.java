/*
 * Assembles a MediaPlayerFactory by reading six inputs from providers and passing them, with the
 * held MediaPlayerModule2, to createPlayerRepository. The six are the Application, the
 * ApplicationConfigurationDependencies, the PlayerCreationDependencies, an AdvertisingInfoFactory,
 * the CastState and a ServiceSubcomponent. The constructor and create only store references, so
 * none of these is fetched until get() runs. The static provideRepository makes the call and
 * throws a NullPointerException on a null result. RepositoryFactory yields the same
 * MediaPlayerFactory type from a different module.
 */
package com.evtetec.abcnews.media.injection;

import android.app.Application;

import com.evtetec.abcnews.application.injection.ApplicationConfigurationDependencies;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;

import com.evtetec.media.player.creation.cast.CastState;
import com.evtetec.media.player.creation.model.PlayerCreationDependencies;
import com.evtetec.media.player.creation.repository.MediaPlayerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each of the six provider fields has a different type argument, so swapping two of them in create
 * or the constructor fails to compile instead of misrouting a value.
 */
public final class PlayerRepositoryFactory implements Factory<MediaPlayerFactory> {
  private final MediaPlayerModule2 module;

  private final Provider<Application> applicationProvider;

  private final Provider<ApplicationConfigurationDependencies> applicationDependenciesProvider;

  private final Provider<PlayerCreationDependencies> playerCreationDependenciesProvider;

  /**
   * Despite its name, this supplies the AdvertisingInfoFactory, the fourth module argument.
   */
  private final Provider<AdvertisingInfoFactory> serviceProvider;

  private final Provider<CastState> castProvider;

  private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;

  public PlayerRepositoryFactory(
      MediaPlayerModule2 module,
      Provider<Application> applicationProvider,
      Provider<ApplicationConfigurationDependencies> applicationDependenciesProvider,
      Provider<PlayerCreationDependencies> playerCreationDependenciesProvider,
      Provider<AdvertisingInfoFactory> serviceProvider,
      Provider<CastState> castProvider,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.applicationDependenciesProvider = applicationDependenciesProvider;
    this.playerCreationDependenciesProvider = playerCreationDependenciesProvider;
    this.serviceProvider = serviceProvider;
    this.castProvider = castProvider;
    this.serviceSubcomponentProvider = serviceSubcomponentProvider;
  }

  @Override
  public MediaPlayerFactory get() {
    // Providers are read in parameter order. If the CastState provider throws, the four providers
    // before it have already been asked, the ServiceSubcomponent provider has not, and no
    // repository is built.
    return provideRepository(
        module,
        applicationProvider.get(),
        applicationDependenciesProvider.get(),
        playerCreationDependenciesProvider.get(),
        serviceProvider.get(),
        castProvider.get(),
        serviceSubcomponentProvider.get());
  }

  public static PlayerRepositoryFactory create(
      MediaPlayerModule2 module,
      Provider<Application> applicationProvider,
      Provider<ApplicationConfigurationDependencies> applicationDependenciesProvider,
      Provider<PlayerCreationDependencies> playerCreationDependenciesProvider,
      Provider<AdvertisingInfoFactory> serviceProvider,
      Provider<CastState> castProvider,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider) {
    return new PlayerRepositoryFactory(module, applicationProvider, applicationDependenciesProvider, playerCreationDependenciesProvider, serviceProvider, castProvider, serviceSubcomponentProvider);
  }

  /** Proxies {@link MediaPlayerModule2#createPlayerRepository(Application, ApplicationConfigurationDependencies, PlayerCreationDependencies, AdvertisingInfoFactory, CastState, ServiceSubcomponent)}. */
  public static MediaPlayerFactory provideRepository(
      MediaPlayerModule2 instance,
      Application application,
      ApplicationConfigurationDependencies applicationDependencies,
      PlayerCreationDependencies playerCreationDependencies,
      AdvertisingInfoFactory service,
      CastState cast,
      ServiceSubcomponent serviceSubcomponent) {
    // Values from the providers reach the module without a check here; only the module's own
    // result is null-checked.
    return Preconditions.checkNotNullFromProvides(instance.createPlayerRepository(application, applicationDependencies, playerCreationDependencies, service, cast, serviceSubcomponent));
  }
}
