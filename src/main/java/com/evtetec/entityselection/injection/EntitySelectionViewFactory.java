/*
 * Builds an EntitySelectionView by resolving eleven providers and passing their values, in a fixed
 * order, to EntitySelectionProvidersModule.createView. The constructor and create() only store the
 * providers. Resolution happens inside get(), one provider after another, and repeats in full on
 * each call. Several inputs have types that other factories in this package produce, such as the
 * PinwheelAdapter from PinwheelPresenterProvider, the RecyclerLayoutApplier from
 * LayoutManagerProvider and the ComponentCatalog from CardProvider. The result passes through
 * Dagger's null check before it is returned.
 */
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

public final class EntitySelectionViewFactory implements Factory<EntitySelectionView> {
  private final EntitySelectionProvidersModule module;

  private final Provider<ComponentCatalog> componentCatalogProvider;

  /**
   * Typed PinwheelAdapter<Component<?>, ComponentAction>, the same type that
   * PinwheelPresenterProvider returns.
   */
  private final Provider<PinwheelAdapter<Component<?>, ComponentAction>> pinwheelAdapterProvider;

  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<SnackBarHelper> snackBarHelperProvider;

  /**
   * The field and parameter are named groupRecyclerViewStylist, while the type is
   * RecyclerLayoutApplier, the type LayoutManagerProvider obtains from getRecyclerViewStylist.
   */
  private final Provider<RecyclerLayoutApplier> groupRecyclerViewStylistProvider;

  private final Provider<PrismContentConfiguration> prismContentConfigurationProvider;

  private final Provider<EntitySelectionConfiguration> entitySelectionConfigurationProvider;

  /**
   * If this provider returns null, the null is passed to createView unchanged, because only
   * createView's result is checked.
   */
  private final Provider<ComponentAdaptorFactory> componentToPinwheelItemMapperProvider;

  private final Provider<EventChainNode> courierProvider;

  /**
   * Fetched only when get() runs, so createView receives the registry as it stands at that call.
   */
  private final Provider<SavedStateRegistry> savedStateProvider;

  /**
   * Has the same Function2<String, Throwable, Unit> shape as the error handler in
   * ActivityViewModelProvider and reaches createView as its last argument.
   */
  private final Provider<Function2<String, Throwable, Unit>> errorHandlerProvider;

  /**
   * Stores the providers without calling any of them, so building this factory never triggers
   * upstream providers.
   */
  public EntitySelectionViewFactory(EntitySelectionProvidersModule module,
      Provider<ComponentCatalog> componentCatalogProvider,
      Provider<PinwheelAdapter<Component<?>, ComponentAction>> pinwheelAdapterProvider,
      Provider<ActivityHelper> activityHelperProvider, Provider<SnackBarHelper> snackBarHelperProvider,
      Provider<RecyclerLayoutApplier> groupRecyclerViewStylistProvider,
      Provider<PrismContentConfiguration> prismContentConfigurationProvider,
      Provider<EntitySelectionConfiguration> entitySelectionConfigurationProvider,
      Provider<ComponentAdaptorFactory> componentToPinwheelItemMapperProvider,
      Provider<EventChainNode> courierProvider, Provider<SavedStateRegistry> savedStateProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider) {
    this.module = module;
    this.componentCatalogProvider = componentCatalogProvider;
    this.pinwheelAdapterProvider = pinwheelAdapterProvider;
    this.activityHelperProvider = activityHelperProvider;
    this.snackBarHelperProvider = snackBarHelperProvider;
    this.groupRecyclerViewStylistProvider = groupRecyclerViewStylistProvider;
    this.prismContentConfigurationProvider = prismContentConfigurationProvider;
    this.entitySelectionConfigurationProvider = entitySelectionConfigurationProvider;
    this.componentToPinwheelItemMapperProvider = componentToPinwheelItemMapperProvider;
    this.courierProvider = courierProvider;
    this.savedStateProvider = savedStateProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public EntitySelectionView get() {
    // Providers are called in argument order, so an exception from one stops the rest and
    // createView is not reached. Each call builds a fresh set of arguments, so two views from the
    // same factory share an adapter or any other input only if the providers themselves return
    // shared instances.
    return proxyProvideEntitySelectionView(module, componentCatalogProvider.get(), pinwheelAdapterProvider.get(), activityHelperProvider.get(), snackBarHelperProvider.get(), groupRecyclerViewStylistProvider.get(), prismContentConfigurationProvider.get(), entitySelectionConfigurationProvider.get(), componentToPinwheelItemMapperProvider.get(), courierProvider.get(), savedStateProvider.get(), errorHandlerProvider.get());
  }

  /**
   * Performs no checks, so a null provider fails only later, when get() dereferences it.
   */
  public static EntitySelectionViewFactory create(EntitySelectionProvidersModule module,
      Provider<ComponentCatalog> componentCatalogProvider,
      Provider<PinwheelAdapter<Component<?>, ComponentAction>> pinwheelAdapterProvider,
      Provider<ActivityHelper> activityHelperProvider, Provider<SnackBarHelper> snackBarHelperProvider,
      Provider<RecyclerLayoutApplier> groupRecyclerViewStylistProvider,
      Provider<PrismContentConfiguration> prismContentConfigurationProvider,
      Provider<EntitySelectionConfiguration> entitySelectionConfigurationProvider,
      Provider<ComponentAdaptorFactory> componentToPinwheelItemMapperProvider,
      Provider<EventChainNode> courierProvider, Provider<SavedStateRegistry> savedStateProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider) {
    return new EntitySelectionViewFactory(module, componentCatalogProvider, pinwheelAdapterProvider, activityHelperProvider, snackBarHelperProvider, groupRecyclerViewStylistProvider, prismContentConfigurationProvider, entitySelectionConfigurationProvider, componentToPinwheelItemMapperProvider, courierProvider, savedStateProvider, errorHandlerProvider);
  }

  /**
   * Values reach createEntitySelectionView by position, not by name. All eleven types differ, so a
   * reordering shows up as a compile error.
   */
  public static EntitySelectionView proxyProvideEntitySelectionView(
      EntitySelectionProvidersModule instance, ComponentCatalog componentCatalog,
      PinwheelAdapter<Component<?>, ComponentAction> pinwheelAdapter,
      ActivityHelper activityHelper, SnackBarHelper snackBarHelper,
      RecyclerLayoutApplier groupRecyclerViewStylist, PrismContentConfiguration prismContentConfiguration,
      EntitySelectionConfiguration entitySelectionConfiguration, ComponentAdaptorFactory componentToPinwheelItemMapper,
      EventChainNode courier, SavedStateRegistry savedStateRegistry,
      Function2<String, Throwable, Unit> exceptionHandler) {
    // The null check covers only createView's return value, not any of its arguments.
    return Preconditions.checkNotNullFromProvides(instance.createView(componentCatalog, pinwheelAdapter, activityHelper, snackBarHelper, groupRecyclerViewStylist, prismContentConfiguration, entitySelectionConfiguration, componentToPinwheelItemMapper, courier, savedStateRegistry, exceptionHandler));
  }
}
