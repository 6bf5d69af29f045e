/*
 * Builds a SelectionResultFactory from four inputs: an EntitySelectionService, an
 * ApplicationPreference, an EntitySelectionStateUpdater and an EventChainNode, each resolved from
 * its own provider when get() runs. The values go, in that order, to
 * EntitySelectionViewModelModule.createResultFactory. The constructor stores the providers and
 * calls none of them, and every get() repeats the whole resolution. The result type is what
 * ActivityViewModelProvider requests as resultFactory.
 */
package com.evtetec.entityselection.injection;

import com.evtetec.courier.EventChainNode;
import com.evtetec.entityselection.data.ApplicationPreference;
import com.evtetec.entityselection.data.EntitySelectionService;
import com.evtetec.entityselection.data.EntitySelectionStateUpdater;
import com.evtetec.entityselection.viewmodel.SelectionResultFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SelectionUseCaseProvider implements Factory<SelectionResultFactory> {
  private final EntitySelectionViewModelModule module;

  private final Provider<EntitySelectionService> entitySelectionServiceProvider;

  private final Provider<ApplicationPreference> applicationPreferenceProvider;

  private final Provider<EntitySelectionStateUpdater> updateEntitySelectionStateProvider;

  /**
   * This EventChainNode is the same type that CourierProvider and DecoratedCourierProvider return,
   * so either one matches this input by type.
   */
  private final Provider<EventChainNode> courierProvider;

  public SelectionUseCaseProvider(EntitySelectionViewModelModule module,
      Provider<EntitySelectionService> entitySelectionServiceProvider,
      Provider<ApplicationPreference> applicationPreferenceProvider,
      Provider<EntitySelectionStateUpdater> updateEntitySelectionStateProvider,
      Provider<EventChainNode> courierProvider) {
    this.module = module;
    this.entitySelectionServiceProvider = entitySelectionServiceProvider;
    this.applicationPreferenceProvider = applicationPreferenceProvider;
    this.updateEntitySelectionStateProvider = updateEntitySelectionStateProvider;
    this.courierProvider = courierProvider;
  }

  @Override
  public SelectionResultFactory get() {
    // Providers are asked left to right; if one throws, the later ones are skipped and
    // createResultFactory is not called.
    return proxyProvideSelectionUseCase(module, entitySelectionServiceProvider.get(), applicationPreferenceProvider.get(), updateEntitySelectionStateProvider.get(), courierProvider.get());
  }

  public static SelectionUseCaseProvider create(EntitySelectionViewModelModule module,
      Provider<EntitySelectionService> entitySelectionServiceProvider,
      Provider<ApplicationPreference> applicationPreferenceProvider,
      Provider<EntitySelectionStateUpdater> updateEntitySelectionStateProvider,
      Provider<EventChainNode> courierProvider) {
    // No argument is checked, so a null provider surfaces only as NullPointerException on the
    // first get().
    return new SelectionUseCaseProvider(module, entitySelectionServiceProvider, applicationPreferenceProvider, updateEntitySelectionStateProvider, courierProvider);
  }

  /**
   * Parameters map to createResultFactory by position. A null result throws NullPointerException.
   */
  public static SelectionResultFactory proxyProvideSelectionUseCase(
      EntitySelectionViewModelModule instance, EntitySelectionService entitySelectionService,
      ApplicationPreference applicationPreference,
      EntitySelectionStateUpdater updateEntitySelectionState, EventChainNode courier) {
    return Preconditions.checkNotNullFromProvides(instance.createResultFactory(entitySelectionService, applicationPreference, updateEntitySelectionState, courier));
  }
}
