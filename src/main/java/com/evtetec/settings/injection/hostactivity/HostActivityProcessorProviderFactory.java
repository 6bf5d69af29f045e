/*
 * Produces a HostActivitySubcomponent by letting HostActivityMviModule.buildSubcomponent combine a
 * subcomponent Builder with the SettingsDependencies component. Both inputs come through providers
 * resolved inside get, and HostActivityStoreFactory takes this subcomponent type as its own input.
 */
package com.evtetec.settings.injection.hostactivity;

import com.evtetec.settings.injection.SettingsDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HostActivityProcessorProviderFactory implements Factory<HostActivitySubcomponent> {
  private final HostActivityMviModule module;

  /**
   * It is fetched on each get call, so each call starts from the builder the provider returns at
   * that time.
   */
  private final Provider<HostActivitySubcomponent.Builder> builderProvider;

  private final Provider<SettingsDependencies> settingsComponentProvider;

  public HostActivityProcessorProviderFactory(HostActivityMviModule module,
      Provider<HostActivitySubcomponent.Builder> builderProvider,
      Provider<SettingsDependencies> settingsComponentProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.settingsComponentProvider = settingsComponentProvider;
  }

  public static HostActivityProcessorProviderFactory create(HostActivityMviModule module,
      Provider<HostActivitySubcomponent.Builder> builderProvider,
      Provider<SettingsDependencies> settingsComponentProvider) {
    return new HostActivityProcessorProviderFactory(module, builderProvider, settingsComponentProvider);
  }

  public static HostActivitySubcomponent provideHostActivityProcessor(HostActivityMviModule instance,
      HostActivitySubcomponent.Builder builder, SettingsDependencies settingsComponent) {
    return Preconditions.checkNotNullFromProvides(instance.buildSubcomponent(builder, settingsComponent));
  }

  @Override
  public HostActivitySubcomponent get() {
    // Nothing here caches the built subcomponent: every get runs buildSubcomponent again, and the
    // null check throws a NullPointerException on a null result.
    return provideHostActivityProcessor(module, builderProvider.get(), settingsComponentProvider.get());
  }
}
