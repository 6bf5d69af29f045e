/*
 * Builds the TokenSessionRepository from six dependencies: a OneIdRepository, the session and
 * migrate APIs, configuration, a PreferenceStore and a DtciTokenRepositoryConfiguration. get()
 * reads them from their providers in that order and the static helper forwards them, in the same
 * order, to IdentityModule.provideDtciTokenRepository, failing with NullPointerException on null.
 * Its result is the type IdentityTokenFactory takes, so the TokenProvider is built on top of this
 * repository.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.api.session.MigrateApi;
import com.evtetec.api.session.SessionApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DtciIdentityFactory implements Factory<com.evtetec.identity.dtci.TokenSessionRepository> {
  private final IdentityModule module;

  /**
   * OneIdRepository, the first argument of the module method.
   */
  private final javax.inject.Provider<com.evtetec.identity.oneid.OneIdRepository> oneIdProvider;

  private final javax.inject.Provider<SessionApi> sessionApiProvider;

  /**
   * Migrate API, passed right after the session API.
   */
  private final javax.inject.Provider<MigrateApi> migrateApiProvider;

  private final javax.inject.Provider<ConfigurationComponent> configurationComponentProvider;

  /**
   * PreferenceStore, delivered to the module in fifth position.
   */
  private final javax.inject.Provider<com.evtetec.helper.app.PreferenceStore> helperProvider;

  private final javax.inject.Provider<com.evtetec.identity.dtci.DtciTokenRepositoryConfiguration> tokenConfigurationProvider;

  public DtciIdentityFactory(IdentityModule module,
      javax.inject.Provider<com.evtetec.identity.oneid.OneIdRepository> oneIdProvider,
      javax.inject.Provider<SessionApi> sessionApiProvider,
      javax.inject.Provider<MigrateApi> migrateApiProvider,
      javax.inject.Provider<ConfigurationComponent> configurationComponentProvider,
      javax.inject.Provider<com.evtetec.helper.app.PreferenceStore> helperProvider,
      javax.inject.Provider<com.evtetec.identity.dtci.DtciTokenRepositoryConfiguration> tokenConfigurationProvider) {
    this.module = module;
    this.oneIdProvider = oneIdProvider;
    this.sessionApiProvider = sessionApiProvider;
    this.migrateApiProvider = migrateApiProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.helperProvider = helperProvider;
    this.tokenConfigurationProvider = tokenConfigurationProvider;
  }

  @Override
  public com.evtetec.identity.dtci.TokenSessionRepository get() {
    // All six providers are read on each call; every parameter type is distinct, so a reordering
    // on either side fails to compile rather than silently swapping values.
    return provideDtciIdentity(module, oneIdProvider.get(), sessionApiProvider.get(), migrateApiProvider.get(), configurationComponentProvider.get(), helperProvider.get(), tokenConfigurationProvider.get());
  }

  public static DtciIdentityFactory create(IdentityModule module,
      javax.inject.Provider<com.evtetec.identity.oneid.OneIdRepository> oneIdProvider,
      javax.inject.Provider<SessionApi> sessionApiProvider,
      javax.inject.Provider<MigrateApi> migrateApiProvider,
      javax.inject.Provider<ConfigurationComponent> configurationComponentProvider,
      javax.inject.Provider<com.evtetec.helper.app.PreferenceStore> helperProvider,
      javax.inject.Provider<com.evtetec.identity.dtci.DtciTokenRepositoryConfiguration> tokenConfigurationProvider) {
    return new DtciIdentityFactory(module, oneIdProvider, sessionApiProvider, migrateApiProvider, configurationComponentProvider, helperProvider, tokenConfigurationProvider);
  }

  public static com.evtetec.identity.dtci.TokenSessionRepository provideDtciIdentity(IdentityModule instance,
      com.evtetec.identity.oneid.OneIdRepository oneId, SessionApi api, MigrateApi migrateApi,
      ConfigurationComponent configurationComponent, com.evtetec.helper.app.PreferenceStore helper,
      com.evtetec.identity.dtci.DtciTokenRepositoryConfiguration configuration) {
    // A null from the module raises NullPointerException while the graph resolves, not later at
    // use.
    return Preconditions.checkNotNullFromProvides(instance.provideDtciTokenRepository(oneId, api, migrateApi, configurationComponent, helper, configuration));
  }
}
