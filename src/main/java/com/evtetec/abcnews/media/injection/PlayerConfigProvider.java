/*
 * Gathers everything needed to create a player into one PlayerCreationDependencies by calling
 * MediaPlayerModule2.createPlayerCreationDependencies. The nine inputs, from the WalkmanFactory
 * and DataSourceRouter to the plugin factory list and the AudioFocusManager, are held as Providers
 * and resolved together only when get() runs. When the DataSourceRouter comes from
 * DataSourceProvider, one get() may cascade through the CfaMediaItemSource and CfaService
 * factories before the module is called. The static providePlayerConfig makes the same call for
 * callers that already hold the values.
 */
package com.evtetec.abcnews.media.injection;

import com.evtetec.media.authentication.AuthorizationCoordinator;
import com.evtetec.media.datasource.DataSourceRouter;
import com.evtetec.media.player.configuration.FeatureProvider;
import com.evtetec.media.player.creation.analytics.CreationAnalytics;
import com.evtetec.media.player.creation.factories.WalkmanFactory;
import com.evtetec.media.player.creation.model.PlayerCreationDependencies;
import com.evtetec.media.player.creation.model.PlayerTracksData;
import com.evtetec.media.player.audio.AudioFocusManager;
import com.evtetec.media.playbacksession.SessionManager;
import com.evtetec.media.plugin.helper.PlayerPluginFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class PlayerConfigProvider implements Factory<PlayerCreationDependencies> {
  private final MediaPlayerModule2 module;

  private final Provider<WalkmanFactory> walkmanFactory;

  private final Provider<DataSourceRouter> dataSourceRouter;

  private final Provider<AuthorizationCoordinator> authenticationCoordinator;

  private final Provider<SessionManager> sessionManager;

  private final Provider<FeatureProvider> featureProvider;

  /**
   * The plugin list is passed on as a single value; its contents and order are whatever the List
   * provider returns, and this class neither copies nor filters it.
   */
  private final Provider<List<PlayerPluginFactory>> pluginFactories;

  private final Provider<CreationAnalytics> creationAnalytics;

  private final Provider<PlayerTracksData> playerTracksData;

  private final Provider<AudioFocusManager> audioFocusManager;

  public PlayerConfigProvider(MediaPlayerModule2 module,
      Provider<WalkmanFactory> walkmanFactory, Provider<DataSourceRouter> dataSourceRouter,
      Provider<AuthorizationCoordinator> authenticationCoordinator,
      Provider<SessionManager> sessionManager, Provider<FeatureProvider> featureProvider,
      Provider<List<PlayerPluginFactory>> pluginFactories,
      Provider<CreationAnalytics> creationAnalytics,
      Provider<PlayerTracksData> playerTracksData,
      Provider<AudioFocusManager> audioFocusManager) {
    this.module = module;
    this.walkmanFactory = walkmanFactory;
    this.dataSourceRouter = dataSourceRouter;
    this.authenticationCoordinator = authenticationCoordinator;
    this.sessionManager = sessionManager;
    this.featureProvider = featureProvider;
    this.pluginFactories = pluginFactories;
    this.creationAnalytics = creationAnalytics;
    this.playerTracksData = playerTracksData;
    this.audioFocusManager = audioFocusManager;
  }

  public static PlayerConfigProvider create(MediaPlayerModule2 module,
      Provider<WalkmanFactory> walkmanFactory, Provider<DataSourceRouter> dataSourceRouter,
      Provider<AuthorizationCoordinator> authenticationCoordinator,
      Provider<SessionManager> sessionManager, Provider<FeatureProvider> featureProvider,
      Provider<List<PlayerPluginFactory>> pluginFactories,
      Provider<CreationAnalytics> creationAnalytics,
      Provider<PlayerTracksData> playerTracksData,
      Provider<AudioFocusManager> audioFocusManager) {
    return new PlayerConfigProvider(module, walkmanFactory, dataSourceRouter, authenticationCoordinator, sessionManager, featureProvider, pluginFactories, creationAnalytics, playerTracksData, audioFocusManager);
  }

  /**
   * The parameter named sessionManagerNotOptional receives what the sessionManager field provides;
   * it fills the fourth slot after the module.
   */
  public static PlayerCreationDependencies providePlayerConfig(MediaPlayerModule2 module,
      WalkmanFactory walkmanFactory, DataSourceRouter dataSourceRouter,
      AuthorizationCoordinator authenticationCoordinator, SessionManager sessionManagerNotOptional,
      FeatureProvider featureProvider, List<PlayerPluginFactory> pluginFactories,
      CreationAnalytics creationAnalytics, PlayerTracksData playerTracksData,
      AudioFocusManager audioFocusManager) {
    // A null from the module throws a NullPointerException, so a caller never receives a missing
    // dependency bundle.
    return Preconditions.checkNotNullFromProvides(module.createPlayerCreationDependencies(walkmanFactory, dataSourceRouter, authenticationCoordinator, sessionManagerNotOptional, featureProvider, pluginFactories, creationAnalytics, playerTracksData, audioFocusManager));
  }

  @Override
  public PlayerCreationDependencies get() {
    // The nine providers resolve left to right, walkmanFactory first; if any of them throws, the
    // later ones are never asked and no PlayerCreationDependencies is made.
    return providePlayerConfig(module, walkmanFactory.get(), dataSourceRouter.get(), authenticationCoordinator.get(), sessionManager.get(), featureProvider.get(), pluginFactories.get(), creationAnalytics.get(), playerTracksData.get(), audioFocusManager.get());
  }
}
