/*
 * Builds the OneIdConfig from three inputs: DebugEnvironmentSettings, a client id string and a
 * StringHelper, passed to OneIdModule's provideOneIdConfig. The settings have the type
 * SettingsDataFactory returns, and the resulting config has the type OneIdSessionFactory consumes.
 * All three inputs are resolved only when get() runs.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.helper.app.StringHelper;
import com.evtetec.identity.oneid.OneIdConfig;
import com.evtetec.settings.data.DebugEnvironmentSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OneIdFactory implements Factory<OneIdConfig> {
  private final OneIdModule module;

  private final Provider<DebugEnvironmentSettings> settingsProvider;

  /**
   * A bare String provider; the binding that supplies it decides which string arrives as the
   * client id.
   */
  private final Provider<String> clientIdProvider;

  private final Provider<StringHelper> appInfoProvider;

  public OneIdFactory(OneIdModule module,
      Provider<DebugEnvironmentSettings> settingsProvider, Provider<String> clientIdProvider,
      Provider<StringHelper> appInfoProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.clientIdProvider = clientIdProvider;
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public OneIdConfig get() {
    // Arguments are resolved left to right: settings, client id, then helper.
    return provideOneId(module, settingsProvider.get(), clientIdProvider.get(), appInfoProvider.get());
  }

  public static OneIdFactory create(OneIdModule module,
      Provider<DebugEnvironmentSettings> settingsProvider, Provider<String> clientIdProvider,
      Provider<StringHelper> appInfoProvider) {
    return new OneIdFactory(module, settingsProvider, clientIdProvider, appInfoProvider);
  }

  /**
   * A null config from the module throws NullPointerException.
   */
  public static OneIdConfig provideOneId(OneIdModule instance, DebugEnvironmentSettings settings,
      String clientId, StringHelper appInfo) {
    return Preconditions.checkNotNullFromProvides(instance.provideOneIdConfig(settings, clientId, appInfo));
  }
}
