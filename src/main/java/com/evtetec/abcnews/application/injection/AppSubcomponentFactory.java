/*
 * Builds an AppSubcomponent on each get() call by resolving four providers, a subcomponent
 * builder, a data-source name and two mParticle credential strings, and handing their values to
 * AppModule.provideTelemetrySubcomponent. The static proxy lets callers that already hold resolved
 * values invoke the same module method directly, and both paths reject a null result.
 */
package com.evtetec.abcnews.application.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppSubcomponentFactory implements Factory<AppSubcomponent> {
  private final AppModule module;

  private final Provider<AppSubcomponent.Builder> builderProvider;

  private final Provider<String> dataSourceNameProvider;

  private final Provider<String> mParticleApiKeyProvider;

  private final Provider<String> mParticleApiSecretProvider;

  /**
   * Providers are stored unresolved; nothing is fetched until get() runs, so constructing the
   * factory never touches its dependencies.
   */
  public AppSubcomponentFactory(AppModule module, Provider<AppSubcomponent.Builder> builderProvider,
          Provider<String> dataSourceNameProvider, Provider<String> mParticleApiKeyProvider, Provider<String> mParticleApiSecretProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.dataSourceNameProvider = dataSourceNameProvider;
    this.mParticleApiKeyProvider = mParticleApiKeyProvider;
    this.mParticleApiSecretProvider = mParticleApiSecretProvider;
  }

  public static AppSubcomponentFactory create(AppModule module,
          Provider<AppSubcomponent.Builder> builderProvider, Provider<String> dataSourceNameProvider,
          Provider<String> mParticleApiKeyProvider, Provider<String> mParticleApiSecretProvider) {
    return new AppSubcomponentFactory(module, builderProvider, dataSourceNameProvider, mParticleApiKeyProvider, mParticleApiSecretProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException when the module method returns null, so
   * callers never receive a null subcomponent.
   */
  public static AppSubcomponent proxyProvideAppSubcomponent(AppModule instance,
          AppSubcomponent.Builder builder, String dataSourceName,
          String mParticleApiKey, String mParticleApiSecret) {
    return Preconditions.checkNotNullFromProvides(instance.provideTelemetrySubcomponent(
        builder, dataSourceName, mParticleApiKey, mParticleApiSecret));
  }

  @Override
  public AppSubcomponent get() {
    // Java evaluates arguments left to right, so the builder is fetched first, then the name, key
    // and secret, and only then is the module called; every call asks each provider again, and the
    // factory keeps no cache.
    return proxyProvideAppSubcomponent(module, builderProvider.get(), dataSourceNameProvider.get(), mParticleApiKeyProvider.get(), mParticleApiSecretProvider.get());
  }
}
