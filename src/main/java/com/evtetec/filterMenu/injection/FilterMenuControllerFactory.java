package com.evtetec.filterMenu.injection;

import androidx.fragment.app.FragmentManager;
import androidx.savedstate.SavedStateRegistry;

import com.evtetec.filterMenu.data.FilterEvent;
import com.evtetec.filterMenu.view.FilterDatePickerFactory;
import com.evtetec.filterMenu.view.FilterFragmentView;
import com.evtetec.helper.app.StringHelper;
import com.evtetec.model.core.FilterItem;
import com.evtetec.mvi.relay.BackPressed;
import com.evtetec.mvi.relay.HomePressed;
import com.evtetec.pinwheel.v2.PinwheelAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Assembles the filter menu view from nine inputs through createFilterMenuView; only providers are
 * held, never a built view.
 */
public final class FilterMenuControllerFactory implements Factory<FilterFragmentView> {
  private final FilterMenuViewModule module;

  /**
   * dataRelayProvider yields the HomePressed relay and eventRelayProvider the BackPressed one.
   */
  private final Provider<Observable<HomePressed>> dataRelayProvider;

  private final Provider<Observable<BackPressed>> eventRelayProvider;

  private final Provider<PinwheelAdapter<FilterItem, FilterEvent>> pinwheelProvider;

  private final Provider<StringHelper> appProvider;

  private final Provider<FilterDatePickerFactory> viewProvider;

  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<SavedStateRegistry> savedStateRegistryProvider;

  private final Provider<Function2<String, Throwable, Unit>> errorLoggerProvider;

  /**
   * Only stores providers; nothing is resolved until get(), so building this factory creates no
   * dependencies.
   */
  public FilterMenuControllerFactory(FilterMenuViewModule module,
      Provider<Observable<HomePressed>> dataRelayProvider, Provider<Observable<BackPressed>> eventRelayProvider,
      Provider<PinwheelAdapter<FilterItem, FilterEvent>> pinwheelProvider, Provider<StringHelper> appProvider,
      Provider<FilterDatePickerFactory> viewProvider, Provider<FragmentManager> fragmentManagerProvider,
      Provider<SavedStateRegistry> savedStateRegistryProvider,
      Provider<Function2<String, Throwable, Unit>> errorLoggerProvider) {
    this.module = module;
    this.dataRelayProvider = dataRelayProvider;
    this.eventRelayProvider = eventRelayProvider;
    this.pinwheelProvider = pinwheelProvider;
    this.appProvider = appProvider;
    this.viewProvider = viewProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.savedStateRegistryProvider = savedStateRegistryProvider;
    this.errorLoggerProvider = errorLoggerProvider;
  }

  public static FilterMenuControllerFactory create(FilterMenuViewModule module,
      Provider<Observable<HomePressed>> dataRelayProvider, Provider<Observable<BackPressed>> eventRelayProvider,
      Provider<PinwheelAdapter<FilterItem, FilterEvent>> pinwheelProvider, Provider<StringHelper> appProvider,
      Provider<FilterDatePickerFactory> viewProvider, Provider<FragmentManager> fragmentManagerProvider,
      Provider<SavedStateRegistry> savedStateRegistryProvider,
      Provider<Function2<String, Throwable, Unit>> errorLoggerProvider) {
    // Arguments are passed in the constructor's positional order.
    return new FilterMenuControllerFactory(module, dataRelayProvider, eventRelayProvider, pinwheelProvider, appProvider, viewProvider, fragmentManagerProvider, savedStateRegistryProvider, errorLoggerProvider);
  }

  public static FilterFragmentView provideFilterMenuController(FilterMenuViewModule module,
      Observable<HomePressed> dataRelay, Observable<BackPressed> eventRelay,
      PinwheelAdapter<FilterItem, FilterEvent> pinwheel, StringHelper app,
      FilterDatePickerFactory view, FragmentManager fragmentManager,
      SavedStateRegistry savedStateRegistry, Function2<String, Throwable, Unit> errorLogger) {
    return Preconditions.checkNotNullFromProvides(module.createFilterMenuView(dataRelay, eventRelay, pinwheel, app, view, fragmentManager, savedStateRegistry, errorLogger));
  }

  @Override
  public FilterFragmentView get() {
    // All nine providers are resolved on every call, left to right. If one throws, the later ones
    // are never resolved and no view is built.
    return provideFilterMenuController(module, dataRelayProvider.get(), eventRelayProvider.get(), pinwheelProvider.get(), appProvider.get(), viewProvider.get(), fragmentManagerProvider.get(), savedStateRegistryProvider.get(), errorLoggerProvider.get());
  }
}
