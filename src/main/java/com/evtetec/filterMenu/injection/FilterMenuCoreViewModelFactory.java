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

/**
 * Assembles FilterMenuViewModel from the fragment, intent mapper, state reducer, side effect
 * factory, default state, error logger and tracker.
 */
public final class FilterMenuCoreViewModelFactory implements Factory<FilterMenuViewModel> {
  private final FilterMenuViewModelModule module;

  private final Provider<Fragment> fragmentProvider;

  /**
   * Field names do not match types: settingsViewModelProvider holds the intent mapper,
   * headerViewModelProvider the reducer, selectionViewModelProvider the side effect factory,
   * viewModelProvider the MviTracker.
   */
  private final Provider<FilterMenuIntentMapper> settingsViewModelProvider;

  private final Provider<FilterMenuViewStateReducer> headerViewModelProvider;

  private final Provider<FilterMenuSideEffectFactory> selectionViewModelProvider;

  private final Provider<FilterMenuViewState> stateViewModelProvider;

  private final Provider<Function2<String, Throwable, Unit>> errorLoggerProvider;

  private final Provider<MviTracker> viewModelProvider;

  public FilterMenuCoreViewModelFactory(FilterMenuViewModelModule module,
      Provider<Fragment> fragmentProvider, Provider<FilterMenuIntentMapper> settingsViewModelProvider,
      Provider<FilterMenuViewStateReducer> headerViewModelProvider,
      Provider<FilterMenuSideEffectFactory> selectionViewModelProvider,
      Provider<FilterMenuViewState> stateViewModelProvider,
      Provider<Function2<String, Throwable, Unit>> errorLoggerProvider,
      Provider<MviTracker> viewModelProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.settingsViewModelProvider = settingsViewModelProvider;
    this.headerViewModelProvider = headerViewModelProvider;
    this.selectionViewModelProvider = selectionViewModelProvider;
    this.stateViewModelProvider = stateViewModelProvider;
    this.errorLoggerProvider = errorLoggerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static FilterMenuCoreViewModelFactory create(FilterMenuViewModelModule module,
      Provider<Fragment> fragmentProvider, Provider<FilterMenuIntentMapper> settingsViewModelProvider,
      Provider<FilterMenuViewStateReducer> headerViewModelProvider,
      Provider<FilterMenuSideEffectFactory> selectionViewModelProvider,
      Provider<FilterMenuViewState> stateViewModelProvider,
      Provider<Function2<String, Throwable, Unit>> errorLoggerProvider, Provider<MviTracker> viewModelProvider) {
    return new FilterMenuCoreViewModelFactory(module, fragmentProvider, settingsViewModelProvider, headerViewModelProvider, selectionViewModelProvider, stateViewModelProvider, errorLoggerProvider, viewModelProvider);
  }

  public static FilterMenuViewModel provideFilterMenuCoreViewModel(FilterMenuViewModelModule module,
      Fragment fragment, FilterMenuIntentMapper settingsViewModel,
      FilterMenuViewStateReducer headerViewModel,
      FilterMenuSideEffectFactory selectionViewModel, FilterMenuViewState stateViewModel,
      Function2<String, Throwable, Unit> errorLogger, MviTracker viewModel) {
    // Arguments reach createViewModel in the same order they are received.
    return Preconditions.checkNotNullFromProvides(module.createViewModel(fragment, settingsViewModel, headerViewModel, selectionViewModel, stateViewModel, errorLogger, viewModel));
  }

  @Override
  public FilterMenuViewModel get() {
    // All seven providers are resolved on every call, left to right. If one throws, the later ones
    // are not resolved and no view model is built.
    return provideFilterMenuCoreViewModel(module, fragmentProvider.get(), settingsViewModelProvider.get(), headerViewModelProvider.get(), selectionViewModelProvider.get(), stateViewModelProvider.get(), errorLoggerProvider.get(), viewModelProvider.get());
  }
}
