package com.evtetec.settings.injection.pagefragment;

import com.evtetec.mvi.viewmodel.MviTracker;
import com.evtetec.settings.SettingsFragment;
import com.evtetec.settings.viewmodel.pagefragment.PageSideEffectFactory;
import com.evtetec.settings.viewmodel.pagefragment.PageViewModel;
import com.evtetec.settings.viewmodel.pagefragment.SettingsPageReducer;
import com.evtetec.settings.viewmodel.pagefragment.SettingsPageViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Builds the PageViewModel for a SettingsFragment through PageFragmentModule.providePageViewModel.
 */
public final class ProvideSettingsViewModelFactory implements Factory<PageViewModel> {
  private final PageFragmentModule module;
  private final Provider<SettingsFragment> settingsProvider;
  private final Provider<SettingsPageViewModel> viewModelProvider;
  private final Provider<SettingsPageReducer> stateProvider;
  private final Provider<PageSideEffectFactory> pageViewModelProvider;
  /**
   * Error callback taking a String and a Throwable. Its Unit return means any result is ignored.
   */
  private final Provider<Function2<String, Throwable, Unit>> errorHandlerProvider;
  private final Provider<MviTracker> mviViewModelProvider;

  public ProvideSettingsViewModelFactory(
      PageFragmentModule module,
      Provider<SettingsFragment> settingsProvider,
      Provider<SettingsPageViewModel> viewModelProvider,
      Provider<SettingsPageReducer> stateProvider,
      Provider<PageSideEffectFactory> pageViewModelProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider,
      Provider<MviTracker> mviViewModelProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.viewModelProvider = viewModelProvider;
    this.stateProvider = stateProvider;
    this.pageViewModelProvider = pageViewModelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.mviViewModelProvider = mviViewModelProvider;
  }

  public static ProvideSettingsViewModelFactory create(
      PageFragmentModule module,
      Provider<SettingsFragment> settingsProvider,
      Provider<SettingsPageViewModel> viewModelProvider,
      Provider<SettingsPageReducer> stateProvider,
      Provider<PageSideEffectFactory> pageViewModelProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider,
      Provider<MviTracker> mviViewModelProvider) {
    return new ProvideSettingsViewModelFactory(module, settingsProvider, viewModelProvider, stateProvider, pageViewModelProvider, errorHandlerProvider, mviViewModelProvider);
  }

  /**
   * Three arguments stay as Providers, so the module decides when, and how many times, to build
   * the SettingsPageViewModel, the reducer and the side-effect factory. The other arguments arrive
   * already resolved.
   */
  public static PageViewModel provideSettingsViewModel(
      PageFragmentModule module,
      SettingsFragment settingsFragment,
      Provider<SettingsPageViewModel> viewModelProvider,
      Provider<SettingsPageReducer> stateProvider,
      Provider<PageSideEffectFactory> pageViewModelProvider,
      Function2<String, Throwable, Unit> errorHandler,
      MviTracker mviTracker) {
    return Preconditions.checkNotNullFromProvides(module.providePageViewModel(settingsFragment, viewModelProvider, stateProvider, pageViewModelProvider, errorHandler, mviTracker));
  }

  @Override
  public PageViewModel get() {
    // Only the fragment, the error handler and the tracker are resolved here. The other three
    // providers are passed on unresolved, which leaves their construction to the module. The
    // argument order must match provideSettingsViewModel.
    return provideSettingsViewModel(module, settingsProvider.get(), viewModelProvider, stateProvider, pageViewModelProvider, errorHandlerProvider.get(), mviViewModelProvider.get());
  }
}
