/*
 * Produces the PageViewModel for a SettingsFragment via PageFragmentModule.providePageViewModel.
 * On get(), three inputs are resolved at once: the fragment, the error handler and the MviTracker.
 * The SettingsPageViewModel, SettingsPageReducer and PageSideEffectFactory providers are passed
 * through unresolved, so the module decides when, and how often, those three are built. Those
 * three types are the outputs of ProvidePageFragmentViewModelFactory,
 * ProvidePageStateViewModelFactory and ProvidePageViewModelFactory.
 */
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

public final class ProvideSettingsViewModelFactory implements Factory<PageViewModel> {
  private final PageFragmentModule module;
  private final Provider<SettingsFragment> fragmentProvider;
  private final Provider<SettingsPageViewModel> resultFactoryProvider;
  private final Provider<SettingsPageReducer> viewStateFactoryProvider;
  private final Provider<PageSideEffectFactory> sideEffectFactoryProvider;
  /**
   * A Kotlin two-argument function that takes a String and a Throwable and returns Unit. It is
   * resolved once per get() and passed on as a value, not as a provider.
   */
  private final Provider<Function2<String, Throwable, Unit>> errorHandlerProvider;
  private final Provider<MviTracker> breadCrumberProvider;

  public ProvideSettingsViewModelFactory(
      PageFragmentModule module,
      Provider<SettingsFragment> fragmentProvider,
      Provider<SettingsPageViewModel> resultFactoryProvider,
      Provider<SettingsPageReducer> viewStateFactoryProvider,
      Provider<PageSideEffectFactory> sideEffectFactoryProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider,
      Provider<MviTracker> breadCrumberProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.resultFactoryProvider = resultFactoryProvider;
    this.viewStateFactoryProvider = viewStateFactoryProvider;
    this.sideEffectFactoryProvider = sideEffectFactoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.breadCrumberProvider = breadCrumberProvider;
  }

  public static ProvideSettingsViewModelFactory create(
      PageFragmentModule module,
      Provider<SettingsFragment> fragmentProvider,
      Provider<SettingsPageViewModel> resultFactoryProvider,
      Provider<SettingsPageReducer> viewStateFactoryProvider,
      Provider<PageSideEffectFactory> sideEffectFactoryProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider,
      Provider<MviTracker> breadCrumberProvider) {
    return new ProvideSettingsViewModelFactory(module, fragmentProvider, resultFactoryProvider, viewStateFactoryProvider, sideEffectFactoryProvider, errorHandlerProvider, breadCrumberProvider);
  }

  /**
   * Unlike provideCourier or providePageFragmentViewModel, this method takes three Provider
   * parameters instead of values, so calling it builds none of those three objects itself. A null
   * from providePageViewModel throws NullPointerException.
   */
  public static PageViewModel provideSettingsViewModel(
      PageFragmentModule module,
      SettingsFragment settingsFragment,
      Provider<SettingsPageViewModel> resultFactoryProvider,
      Provider<SettingsPageReducer> viewStateFactoryProvider,
      Provider<PageSideEffectFactory> sideEffectFactoryProvider,
      Function2<String, Throwable, Unit> errorHandler,
      MviTracker mviTracker) {
    return Preconditions.checkNotNullFromProvides(module.providePageViewModel(settingsFragment, resultFactoryProvider, viewStateFactoryProvider, sideEffectFactoryProvider, errorHandler, mviTracker));
  }

  @Override
  public PageViewModel get() {
    // The fragment is resolved first, then the error handler, then the tracker; if any of these
    // throws, the module is never called. Adding .get() to one of the three Provider arguments
    // would no longer match the parameter types, because the module expects the providers
    // themselves.
    return provideSettingsViewModel(module, fragmentProvider.get(), resultFactoryProvider, viewStateFactoryProvider, sideEffectFactoryProvider, errorHandlerProvider.get(), breadCrumberProvider.get());
  }
}
