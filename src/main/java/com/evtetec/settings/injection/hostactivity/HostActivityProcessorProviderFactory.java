package com.evtetec.settings.injection.hostactivity;

import com.evtetec.settings.injection.SettingsDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces a HostActivitySubcomponent by passing its Builder and the SettingsDependencies to the
 * module's buildSubcomponent.
 */
public final class HostActivityProcessorProviderFactory implements Factory<HostActivitySubcomponent> {
  private final HostActivityMviModule component;

  private final Provider<HostActivitySubcomponent.Builder> processorFactoryProvider;

  private final Provider<SettingsDependencies> settingsComponentProvider;

  public HostActivityProcessorProviderFactory(HostActivityMviModule component,
      Provider<HostActivitySubcomponent.Builder> processorFactoryProvider,
      Provider<SettingsDependencies> settingsComponentProvider) {
    this.component = component;
    this.processorFactoryProvider = processorFactoryProvider;
    this.settingsComponentProvider = settingsComponentProvider;
  }

  public static HostActivityProcessorProviderFactory create(HostActivityMviModule component,
      Provider<HostActivitySubcomponent.Builder> processorFactoryProvider,
      Provider<SettingsDependencies> settingsComponentProvider) {
    return new HostActivityProcessorProviderFactory(component, processorFactoryProvider, settingsComponentProvider);
  }

  public static HostActivitySubcomponent provideHostActivityProcessor(HostActivityMviModule instance,
      HostActivitySubcomponent.Builder processorFactory, SettingsDependencies settingsComponent) {
    return Preconditions.checkNotNullFromProvides(instance.buildSubcomponent(processorFactory, settingsComponent));
  }

  @Override
  public HostActivitySubcomponent get() {
    // The builder and the dependencies are fetched on every get(), builder first. If the builder
    // binding hands out a shared instance, state that one call sets on it is still there for the
    // next call.
    return provideHostActivityProcessor(component, processorFactoryProvider.get(), settingsComponentProvider.get());
  }
}
