package com.evtetec.entityselection.injection;

import androidx.savedstate.SavedStateRegistry;

import com.evtetec.courier.EventChainNode;
import com.evtetec.entityselection.view.EntitySelectionConfiguration;
import com.evtetec.entityselection.view.EntitySelectionView;
import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.app.SnackBarHelper;
import com.evtetec.model.prism.PrismContentConfiguration;
import com.evtetec.pinwheel.ComponentAdaptorFactory;
import com.evtetec.pinwheel.v2.PinwheelAdapter;
import com.evtetec.prism.card.Component;
import com.evtetec.prism.card.ComponentAction;
import com.evtetec.prism.card.ComponentCatalog;
import com.evtetec.prism.cards.ui.layoutmanager.RecyclerLayoutApplier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Assembles the EntitySelectionView from eleven upstream bindings plus the module. It holds
 * providers, not values, so no dependency is resolved until get() runs.
 */
public final class EntitySelectionViewFactory implements Factory<EntitySelectionView> {
  private final EntitySelectionProvidersModule module;

  private final Provider<ComponentCatalog> cardProvider;

  private final Provider<PinwheelAdapter<Component<?>, ComponentAction>> pinwheelPresenterProvider;

  private final Provider<ActivityHelper> hostActivityProvider;

  private final Provider<SnackBarHelper> appStateProvider;

  private final Provider<RecyclerLayoutApplier> layoutManagerProvider;

  private final Provider<PrismContentConfiguration> modelProvider;

  private final Provider<EntitySelectionConfiguration> viewProvider;

  private final Provider<ComponentAdaptorFactory> pinwheelProvider;

  private final Provider<EventChainNode> courierProvider;

  private final Provider<SavedStateRegistry> savedStateProvider;

  private final Provider<Function2<String, Throwable, Unit>> errorHandlerProvider;

  /**
   * The constructor and create() take the same twelve arguments in the same order. Keep them in
   * step with each other and with createEntitySelectionView.
   */
  public EntitySelectionViewFactory(EntitySelectionProvidersModule module,
      Provider<ComponentCatalog> cardProvider,
      Provider<PinwheelAdapter<Component<?>, ComponentAction>> pinwheelPresenterProvider,
      Provider<ActivityHelper> hostActivityProvider, Provider<SnackBarHelper> appStateProvider,
      Provider<RecyclerLayoutApplier> layoutManagerProvider,
      Provider<PrismContentConfiguration> modelProvider,
      Provider<EntitySelectionConfiguration> viewProvider,
      Provider<ComponentAdaptorFactory> pinwheelProvider,
      Provider<EventChainNode> courierProvider, Provider<SavedStateRegistry> savedStateProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider) {
    this.module = module;
    this.cardProvider = cardProvider;
    this.pinwheelPresenterProvider = pinwheelPresenterProvider;
    this.hostActivityProvider = hostActivityProvider;
    this.appStateProvider = appStateProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.pinwheelProvider = pinwheelProvider;
    this.courierProvider = courierProvider;
    this.savedStateProvider = savedStateProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public EntitySelectionView get() {
    // Java evaluates arguments left to right, so the upstream providers are asked in field order.
    // If one throws, the later ones are never called. Every get() resolves all eleven again.
    return proxyProvideEntitySelectionView(module, cardProvider.get(), pinwheelPresenterProvider.get(), hostActivityProvider.get(), appStateProvider.get(), layoutManagerProvider.get(), modelProvider.get(), viewProvider.get(), pinwheelProvider.get(), courierProvider.get(), savedStateProvider.get(), errorHandlerProvider.get());
  }

  public static EntitySelectionViewFactory create(EntitySelectionProvidersModule module,
      Provider<ComponentCatalog> cardProvider,
      Provider<PinwheelAdapter<Component<?>, ComponentAction>> pinwheelPresenterProvider,
      Provider<ActivityHelper> hostActivityProvider, Provider<SnackBarHelper> appStateProvider,
      Provider<RecyclerLayoutApplier> layoutManagerProvider,
      Provider<PrismContentConfiguration> modelProvider,
      Provider<EntitySelectionConfiguration> viewProvider,
      Provider<ComponentAdaptorFactory> pinwheelProvider,
      Provider<EventChainNode> courierProvider, Provider<SavedStateRegistry> savedStateProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider) {
    return new EntitySelectionViewFactory(module, cardProvider, pinwheelPresenterProvider, hostActivityProvider, appStateProvider, layoutManagerProvider, modelProvider, viewProvider, pinwheelProvider, courierProvider, savedStateProvider, errorHandlerProvider);
  }

  /**
   * Values reach createEntitySelectionView by position, not by name. For example, appStateProvider
   * carries the SnackBarHelper and hostActivityProvider carries the ActivityHelper. All eleven
   * types differ, so a reordering shows up as a compile error.
   */
  public static EntitySelectionView proxyProvideEntitySelectionView(
      EntitySelectionProvidersModule instance, ComponentCatalog cardProvider,
      PinwheelAdapter<Component<?>, ComponentAction> pinwheelPresenterProvider,
      ActivityHelper hostActivityProvider, SnackBarHelper appStateProvider,
      RecyclerLayoutApplier layoutManagerProvider, PrismContentConfiguration modelProvider,
      EntitySelectionConfiguration viewProvider, ComponentAdaptorFactory pinwheelProvider,
      EventChainNode courierProvider, SavedStateRegistry savedStateProvider,
      Function2<String, Throwable, Unit> errorHandlerProvider) {
    // A null view throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.createView(cardProvider, pinwheelPresenterProvider, hostActivityProvider, appStateProvider, layoutManagerProvider, modelProvider, viewProvider, pinwheelProvider, courierProvider, savedStateProvider, errorHandlerProvider));
  }
}
