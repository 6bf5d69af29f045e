/*
 * Dagger factory that builds the FilterMenuViewModel by calling
 * FilterMenuViewModelModule.createViewModel. It supplies a fragment, three helper objects, a
 * starting view state, an error logger and a tracker. Providers are stored at construction and
 * resolved only in get, one value each. The values then go through the static
 * provideFilterMenuCoreViewModel, which rejects a null view model with Dagger's null check.
 */
package com.evtetec.filterMenu.injection;

import androidx.fragment.app.Fragment;

import com.evtetec.filterMenu.viewmodel.FilterMenuIntentMapper;
import com.evtetec.filterMenu.viewmodel.FilterMenuSideEffectFactory;
import com.evtetec.filterMenu.viewmodel.FilterMenuViewModel;
import com.evtetec.filterMenu.viewmodel.FilterMenuViewState;
import com.evtetec.filterMenu.viewmodel.FilterMenuViewStateReducer;
import com.evtetec.mvi.viewmodel.MviTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FilterMenuCoreViewModelFactory implements Factory<FilterMenuViewModel> {
  private final FilterMenuViewModelModule module;

  /**
   * Typed as the general androidx Fragment, not FilterMenuFragment, so a binding for plain
   * Fragment must exist; Dagger matches keys by exact type, and a FilterMenuFragment binding alone
   * does not satisfy it.
   */
  private final Provider<Fragment> fragmentProvider;

  /**
   * Supplies a FilterMenuIntentMapper, the type FilterMenuSettingsViewModelFactory produces from
   * createResultFactory.
   */
  private final Provider<FilterMenuIntentMapper> resultFactoryProvider;

  /**
   * Its type is produced by FilterMenuHeaderViewModelFactory through createViewStateFactory.
   */
  private final Provider<FilterMenuViewStateReducer> viewStateFactoryProvider;

  /**
   * Its type is produced by FilterMenuSelectionViewModelFactory through createSideEffectFactory.
   */
  private final Provider<FilterMenuSideEffectFactory> sideEffectFactoryProvider;

  /**
   * Starting state; FilterMenuStateViewModelFactory produces this type from
   * FilterMenuInjection.provideDefaultViewState.
   */
  private final Provider<FilterMenuViewState> defaultViewStateProvider;

  private final Provider<Function2<String, Throwable, Unit>> errorLoggerProvider;

  /**
   * Tracker of the type MviViewModelFactory reads from FilterMenuDependencies.getBreadCrumber.
   */
  private final Provider<MviTracker> breadCrumberProvider;

  public FilterMenuCoreViewModelFactory(FilterMenuViewModelModule module,
      Provider<Fragment> fragmentProvider, Provider<FilterMenuIntentMapper> resultFactoryProvider,
      Provider<FilterMenuViewStateReducer> viewStateFactoryProvider,
      Provider<FilterMenuSideEffectFactory> sideEffectFactoryProvider,
      Provider<FilterMenuViewState> defaultViewStateProvider,
      Provider<Function2<String, Throwable, Unit>> errorLoggerProvider,
      Provider<MviTracker> breadCrumberProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.resultFactoryProvider = resultFactoryProvider;
    this.viewStateFactoryProvider = viewStateFactoryProvider;
    this.sideEffectFactoryProvider = sideEffectFactoryProvider;
    this.defaultViewStateProvider = defaultViewStateProvider;
    this.errorLoggerProvider = errorLoggerProvider;
    this.breadCrumberProvider = breadCrumberProvider;
  }

  public static FilterMenuCoreViewModelFactory create(FilterMenuViewModelModule module,
      Provider<Fragment> fragmentProvider, Provider<FilterMenuIntentMapper> resultFactoryProvider,
      Provider<FilterMenuViewStateReducer> viewStateFactoryProvider,
      Provider<FilterMenuSideEffectFactory> sideEffectFactoryProvider,
      Provider<FilterMenuViewState> defaultViewStateProvider,
      Provider<Function2<String, Throwable, Unit>> errorLoggerProvider, Provider<MviTracker> breadCrumberProvider) {
    return new FilterMenuCoreViewModelFactory(module, fragmentProvider, resultFactoryProvider, viewStateFactoryProvider, sideEffectFactoryProvider, defaultViewStateProvider, errorLoggerProvider, breadCrumberProvider);
  }

  /**
   * Forwards its arguments unchanged and in order, and can be used without a factory instance when
   * the values are already resolved.
   */
  public static FilterMenuViewModel provideFilterMenuCoreViewModel(FilterMenuViewModelModule module,
      Fragment fragment, FilterMenuIntentMapper resultFactory,
      FilterMenuViewStateReducer viewStateFactory,
      FilterMenuSideEffectFactory sideEffectFactory, FilterMenuViewState defaultViewState,
      Function2<String, Throwable, Unit> errorLogger, MviTracker breadCrumber) {
    return Preconditions.checkNotNullFromProvides(module.createViewModel(fragment, resultFactory, viewStateFactory, sideEffectFactory, defaultViewState, errorLogger, breadCrumber));
  }

  @Override
  public FilterMenuViewModel get() {
    // Providers run left to right in parameter order, so the fragment is resolved before the
    // helpers; a throwing provider stops the ones after it from running.
    return provideFilterMenuCoreViewModel(module, fragmentProvider.get(), resultFactoryProvider.get(), viewStateFactoryProvider.get(), sideEffectFactoryProvider.get(), defaultViewStateProvider.get(), errorLoggerProvider.get(), breadCrumberProvider.get());
  }
}
