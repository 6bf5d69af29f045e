/*
 * Supplies the ConfigurationLoader that EnvironmentConfigurationModule builds from
 * DebugEnvironmentSettings, the Android AssetManager, a Moshi instance and an RxJava Scheduler. On
 * each get() the four providers are asked in that order, and their values go straight to
 * provideConfigurationComponent. EndpointFactory and EndpointConfigFactory both take a
 * ConfigurationLoader provider, so this output can feed both endpoint factories.
 */
package com.evtetec.abcnews.application.injection.service;

import android.content.res.AssetManager;

import com.evtetec.dtci.cuento.configuration.ConfigurationLoader;
import com.evtetec.settings.data.DebugEnvironmentSettings;

import dagger.internal.Factory;

public final class ConfigurationFactory implements Factory<ConfigurationLoader> {
  private final EnvironmentConfigurationModule module;

  private final javax.inject.Provider<DebugEnvironmentSettings> settingsProvider;

  private final javax.inject.Provider<AssetManager> assetManagerProvider;

  private final javax.inject.Provider<com.squareup.moshi.Moshi> moshiProvider;

  private final javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider;

  /**
   * The constructor stores its arguments as given, with no null check. A null provider fails only
   * later, when get() calls it.
   */
  public ConfigurationFactory(EnvironmentConfigurationModule module,
      javax.inject.Provider<DebugEnvironmentSettings> settingsProvider,
      javax.inject.Provider<AssetManager> assetManagerProvider,
      javax.inject.Provider<com.squareup.moshi.Moshi> moshiProvider,
      javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.assetManagerProvider = assetManagerProvider;
    this.moshiProvider = moshiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ConfigurationLoader get() {
    return provideConfiguration(module, settingsProvider.get(), assetManagerProvider.get(),
        moshiProvider.get(), schedulerProvider.get());
  }

  public static ConfigurationFactory create(EnvironmentConfigurationModule module,
      javax.inject.Provider<DebugEnvironmentSettings> settingsProvider,
      javax.inject.Provider<AssetManager> assetManagerProvider,
      javax.inject.Provider<com.squareup.moshi.Moshi> moshiProvider,
      javax.inject.Provider<io.reactivex.Scheduler> schedulerProvider) {
    return new ConfigurationFactory(module, settingsProvider, assetManagerProvider, moshiProvider,
        schedulerProvider);
  }

  public static ConfigurationLoader provideConfiguration(EnvironmentConfigurationModule instance,
      DebugEnvironmentSettings settings, AssetManager assetManager, com.squareup.moshi.Moshi moshi,
      io.reactivex.Scheduler scheduler) {
    // A null from provideConfigurationComponent throws a NullPointerException instead of entering
    // the graph.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideConfigurationComponent(settings, assetManager,
        moshi, scheduler));
  }
}
