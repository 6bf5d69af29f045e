package com.evtetec.entityselection.injection;

import com.evtetec.courier.EventChainNode;
import com.evtetec.entityselection.data.ApplicationPreference;
import com.evtetec.entityselection.data.EntitySelectionService;
import com.evtetec.entityselection.data.EntitySelectionStateUpdater;
import com.evtetec.entityselection.viewmodel.SelectionResultFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the SelectionResultFactory through the module from the service, the preference, the state
 * updater and the courier.
 */
public final class SelectionUseCaseProvider implements Factory<SelectionResultFactory> {
  private final EntitySelectionViewModelModule module;

  private final Provider<EntitySelectionService> dataSourceProvider;

  private final Provider<ApplicationPreference> repositoryProvider;

  private final Provider<EntitySelectionStateUpdater> remoteSourceProvider;

  private final Provider<EventChainNode> courierProvider;

  public SelectionUseCaseProvider(EntitySelectionViewModelModule module,
      Provider<EntitySelectionService> dataSourceProvider,
      Provider<ApplicationPreference> repositoryProvider,
      Provider<EntitySelectionStateUpdater> remoteSourceProvider,
      Provider<EventChainNode> courierProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.repositoryProvider = repositoryProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.courierProvider = courierProvider;
  }

  @Override
  public SelectionResultFactory get() {
    // Upstream providers are called left to right on every get(): service, then preference, then
    // updater, then courier. If one throws, the rest are skipped and no factory is built.
    return proxyProvideSelectionUseCase(module, dataSourceProvider.get(), repositoryProvider.get(), remoteSourceProvider.get(), courierProvider.get());
  }

  public static SelectionUseCaseProvider create(EntitySelectionViewModelModule module,
      Provider<EntitySelectionService> dataSourceProvider,
      Provider<ApplicationPreference> repositoryProvider,
      Provider<EntitySelectionStateUpdater> remoteSourceProvider,
      Provider<EventChainNode> courierProvider) {
    return new SelectionUseCaseProvider(module, dataSourceProvider, repositoryProvider, remoteSourceProvider, courierProvider);
  }

  /**
   * Parameters map to createResultFactory by position. Their names end in Provider, but the values
   * are already resolved. A null result throws NullPointerException.
   */
  public static SelectionResultFactory proxyProvideSelectionUseCase(
      EntitySelectionViewModelModule instance, EntitySelectionService dataSourceProvider,
      ApplicationPreference repositoryProvider,
      EntitySelectionStateUpdater remoteSourceProvider, EventChainNode courierProvider) {
    return Preconditions.checkNotNullFromProvides(instance.createResultFactory(dataSourceProvider, repositoryProvider, remoteSourceProvider, courierProvider));
  }
}
