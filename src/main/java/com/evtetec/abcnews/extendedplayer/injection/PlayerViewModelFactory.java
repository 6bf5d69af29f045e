/*
 * Each get() resolves the cast component, event chain node and query builder providers in that
 * order, then returns the module's non-null processor. Nothing is cached. The result is the type
 * ExtendedPlayerViewModelFactory takes as a processor provider.
 */
package com.evtetec.abcnews.extendedplayer.injection;

import com.evtetec.abcnews.application.injection.CastComponent;
import com.evtetec.abcnews.extendedplayer.viewmodel.PlayerIntentProcessor;
import com.evtetec.courier.EventChainNode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds PlayerIntentProcessor, built by ExtendedPlayerViewModelModule.createResultProcessor from a cast
 * component, a courier node and a query builder.
 */
public final class PlayerViewModelFactory implements Factory<PlayerIntentProcessor> {
  private final ExtendedPlayerViewModelModule module;

  /**
   * Supplies the CastComponent; it becomes the module's first argument, named context in the
   * static method.
   */
  private final Provider<CastComponent> contextProvider;

  private final Provider<EventChainNode> courierProvider;

  /**
   * Supplies an ExtendedPlayerQuery.Builder, passed as the module's third argument under the name
   * factory.
   */
  private final Provider<ExtendedPlayerQuery.Builder> factoryProvider;

  public PlayerViewModelFactory(ExtendedPlayerViewModelModule module, Provider<CastComponent> contextProvider,
      Provider<EventChainNode> courierProvider,
      Provider<ExtendedPlayerQuery.Builder> factoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.courierProvider = courierProvider;
    this.factoryProvider = factoryProvider;
  }

  public static PlayerViewModelFactory create(ExtendedPlayerViewModelModule module,
      Provider<CastComponent> contextProvider, Provider<EventChainNode> courierProvider,
      Provider<ExtendedPlayerQuery.Builder> factoryProvider) {
    return new PlayerViewModelFactory(module, contextProvider, courierProvider, factoryProvider);
  }

  public static PlayerIntentProcessor providePlayerViewModel(ExtendedPlayerViewModelModule module,
      CastComponent context, EventChainNode courier,
      ExtendedPlayerQuery.Builder factory) {
    // A null from createResultProcessor becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        module.createResultProcessor(context, courier, factory));
  }

  @Override
  public PlayerIntentProcessor get() {
    return providePlayerViewModel(module, contextProvider.get(), courierProvider.get(), factoryProvider.get());
  }
}
