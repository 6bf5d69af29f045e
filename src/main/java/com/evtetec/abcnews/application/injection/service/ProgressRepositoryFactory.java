/*
 * Builds the ProgressRepositoryView in ProgressModule from three inputs: the ProgressApi, the
 * configuration component and an EventChainNode. get() resolves these in that order and hands them
 * to the static provideProgressRepository, which calls createUpdateAwareProgressRepository and
 * rejects null. create() wraps the constructor. ProgressStoreFactory then turns this view into a
 * ProgressRepository.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.api.unison.ProgressApi;
import com.evtetec.courier.EventChainNode;
import com.evtetec.progress.repository.ProgressRepositoryView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProgressRepositoryFactory implements Factory<ProgressRepositoryView> {
  private final ProgressModule module;

  private final Provider<ProgressApi> progressApiProvider;

  private final Provider<ConfigurationComponent> configProvider;

  /**
   * Unlike in MarketingPrivacyFactory2, the EventChainNode here is resolved inside get() and
   * passed on as an instance.
   */
  private final Provider<EventChainNode> courierProvider;

  public ProgressRepositoryFactory(
      ProgressModule module,
      Provider<ProgressApi> progressApiProvider,
      Provider<ConfigurationComponent> configProvider,
      Provider<EventChainNode> courierProvider) {
    this.module = module;
    this.progressApiProvider = progressApiProvider;
    this.configProvider = configProvider;
    this.courierProvider = courierProvider;
  }

  @Override
  public ProgressRepositoryView get() {
    return provideProgressRepository(
        module, progressApiProvider.get(), configProvider.get(), courierProvider.get());
  }

  public static ProgressRepositoryFactory create(
      ProgressModule module,
      Provider<ProgressApi> progressApiProvider,
      Provider<ConfigurationComponent> configProvider,
      Provider<EventChainNode> courierProvider) {
    return new ProgressRepositoryFactory(module, progressApiProvider, configProvider, courierProvider);
  }

  public static ProgressRepositoryView provideProgressRepository(
      ProgressModule instance,
      ProgressApi api,
      ConfigurationComponent config,
      EventChainNode courier) {
    // The argument order api, config, courier matches the module method. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createUpdateAwareProgressRepository(api, config, courier));
  }
}
