/*
 * Dagger factory that assembles the filter menu's FilterFragmentView from eight dependencies
 * through FilterMenuViewModule.createFilterMenuView. Construction and create only store the
 * providers, so nothing is resolved until get. Get pulls one value from each provider and hands
 * them to the static provideFilterMenuController. That static method is also the entry point when
 * the caller already holds resolved values, and it turns a null view from the module into a
 * NullPointerException through Dagger's null check.
 */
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

public final class FilterMenuControllerFactory implements Factory<FilterFragmentView> {
  /**
   * The FilterViewModule whose createFilterMenuView does the actual construction of the view.
   */
  private final FilterMenuViewModule module;

  /**
   * dialogCancelledRelayProvider yields the HomePressed relay and backPressedRelayProvider the BackPressed one.
   */
  private final Provider<Observable<HomePressed>> dialogCancelledRelayProvider;

  private final Provider<Observable<BackPressed>> backPressedRelayProvider;

  /**
   * Yields an adapter of the same type PinwheelFactory builds from a diff callback and a
   * StringHelper.
   */
  private final Provider<PinwheelAdapter<FilterItem, FilterEvent>> pinwheelProvider;

  private final Provider<StringHelper> stringHelperProvider;

  /**
   * Yields the date-picker helper; FilterMenuViewFactory builds this type from a StringHelper and
   * a FragmentManager, the same two types this factory also asks for separately.
   */
  private final Provider<FilterDatePickerFactory> datePickerDialogFragmentHelperProvider;

  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<SavedStateRegistry> savedStateRegistryProvider;

  /**
   * Error sink taking a message and a Throwable; FilterMenuCoreViewModelFactory receives the same
   * Function2 type.
   */
  private final Provider<Function2<String, Throwable, Unit>> errorLoggerProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory creates no
   * dependencies.
   */
  public FilterMenuControllerFactory(FilterMenuViewModule module,
      Provider<Observable<HomePressed>> dialogCancelledRelayProvider, Provider<Observable<BackPressed>> backPressedRelayProvider,
      Provider<PinwheelAdapter<FilterItem, FilterEvent>> pinwheelProvider, Provider<StringHelper> stringHelperProvider,
      Provider<FilterDatePickerFactory> datePickerDialogFragmentHelperProvider, Provider<FragmentManager> fragmentManagerProvider,
      Provider<SavedStateRegistry> savedStateRegistryProvider,
      Provider<Function2<String, Throwable, Unit>> errorLoggerProvider) {
    this.module = module;
    this.dialogCancelledRelayProvider = dialogCancelledRelayProvider;
    this.backPressedRelayProvider = backPressedRelayProvider;
    this.pinwheelProvider = pinwheelProvider;
    this.stringHelperProvider = stringHelperProvider;
    this.datePickerDialogFragmentHelperProvider = datePickerDialogFragmentHelperProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.savedStateRegistryProvider = savedStateRegistryProvider;
    this.errorLoggerProvider = errorLoggerProvider;
  }

  public static FilterMenuControllerFactory create(FilterMenuViewModule module,
      Provider<Observable<HomePressed>> dialogCancelledRelayProvider, Provider<Observable<BackPressed>> backPressedRelayProvider,
      Provider<PinwheelAdapter<FilterItem, FilterEvent>> pinwheelProvider, Provider<StringHelper> stringHelperProvider,
      Provider<FilterDatePickerFactory> datePickerDialogFragmentHelperProvider, Provider<FragmentManager> fragmentManagerProvider,
      Provider<SavedStateRegistry> savedStateRegistryProvider,
      Provider<Function2<String, Throwable, Unit>> errorLoggerProvider) {
    return new FilterMenuControllerFactory(module, dialogCancelledRelayProvider, backPressedRelayProvider, pinwheelProvider, stringHelperProvider, datePickerDialogFragmentHelperProvider, fragmentManagerProvider, savedStateRegistryProvider, errorLoggerProvider);
  }

  /**
   * Passes the arguments unchanged and in this order to createFilterMenuView, then checks that the
   * result is non-null before returning it.
   */
  public static FilterFragmentView provideFilterMenuController(FilterMenuViewModule module,
      Observable<HomePressed> dialogCancelledRelay, Observable<BackPressed> backPressedRelay,
      PinwheelAdapter<FilterItem, FilterEvent> pinwheel, StringHelper stringHelper,
      FilterDatePickerFactory datePickerDialogFragmentHelper, FragmentManager fragmentManager,
      SavedStateRegistry savedStateRegistry, Function2<String, Throwable, Unit> errorLogger) {
    return Preconditions.checkNotNullFromProvides(module.createFilterMenuView(dialogCancelledRelay, backPressedRelay, pinwheel, stringHelper, datePickerDialogFragmentHelper, fragmentManager, savedStateRegistry, errorLogger));
  }

  @Override
  public FilterFragmentView get() {
    // Java evaluates these arguments left to right, so the providers run in field order, with the
    // relays first and the error logger last. A provider that throws stops every provider after it
    // from being called.
    return provideFilterMenuController(module, dialogCancelledRelayProvider.get(), backPressedRelayProvider.get(), pinwheelProvider.get(), stringHelperProvider.get(), datePickerDialogFragmentHelperProvider.get(), fragmentManagerProvider.get(), savedStateRegistryProvider.get(), errorLoggerProvider.get());
  }
}
