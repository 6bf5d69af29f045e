package com.evtetec.settings.injection.hostactivity;

import com.evtetec.mvi.viewmodel.MviTracker;
import com.evtetec.settings.SettingsHostActivity;
import com.evtetec.settings.viewmodel.hostactivity.HostActivityActionProcessor;
import com.evtetec.settings.viewmodel.hostactivity.HostActivityReducer;
import com.evtetec.settings.viewmodel.hostactivity.HostActivitySideEffectFactory;
import com.evtetec.settings.viewmodel.hostactivity.HostActivityViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Assembles the host activity view model from the activity, three collaborators held as providers,
 * an error callback and an MviTracker.
 */
public final class HostActivityViewModelFactory implements Factory<HostActivityViewModel> {
  private final HostActivityModule module;

  private final Provider<SettingsHostActivity> activityProvider;

  /**
   * This provider and the next two are stored as providers and handed on unresolved, not turned
   * into instances here.
   */
  private final Provider<HostActivityActionProcessor> settingsViewModelProvider;

  private final Provider<HostActivityReducer> hostViewModelProvider;

  private final Provider<HostActivitySideEffectFactory> stateProvider;

  private final Provider<Function2<String, Throwable, Unit>> errorHandlerProvider;

  private final Provider<MviTracker> viewModelProvider;

  public HostActivityViewModelFactory(HostActivityModule module,
      Provider<SettingsHostActivity> activityProvider,
      Provider<HostActivityActionProcessor> settingsViewModelProvider,
      Provider<HostActivityReducer> hostViewModelProvider,
      Provider<HostActivitySideEffectFactory> stateProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider, Provider<MviTracker> viewModelProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.settingsViewModelProvider = settingsViewModelProvider;
    this.hostViewModelProvider = hostViewModelProvider;
    this.stateProvider = stateProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static HostActivityViewModelFactory create(HostActivityModule module,
      Provider<SettingsHostActivity> activityProvider,
      Provider<HostActivityActionProcessor> settingsViewModelProvider,
      Provider<HostActivityReducer> hostViewModelProvider,
      Provider<HostActivitySideEffectFactory> stateProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider, Provider<MviTracker> viewModelProvider) {
    return new HostActivityViewModelFactory(module, activityProvider, settingsViewModelProvider, hostViewModelProvider, stateProvider, errorHandlerProvider, viewModelProvider);
  }

  /**
   * settingsViewModelProvider carries the HostActivityActionProcessor and hostViewModelProvider
   * carries the HostActivityReducer. Go by the types, not the names.
   */
  public static HostActivityViewModel provideHostActivityViewModel(HostActivityModule instance,
      SettingsHostActivity activity, Provider<HostActivityActionProcessor> settingsViewModelProvider,
      Provider<HostActivityReducer> hostViewModelProvider,
      Provider<HostActivitySideEffectFactory> stateProvider,
      Function2<String, Throwable, Unit> errorHandler, MviTracker viewModel) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsViewModel(activity, settingsViewModelProvider, hostViewModelProvider, stateProvider, errorHandler, viewModel));
  }

  @Override
  public HostActivityViewModel get() {
    // Only the activity, the error handler and the tracker are resolved here. The processor,
    // reducer and side effect factory providers pass through unresolved, so the module decides
    // when and how often to call get() on them. Resolving them here would call get() on each one
    // at every invocation.
    return provideHostActivityViewModel(module, activityProvider.get(), settingsViewModelProvider, hostViewModelProvider, stateProvider, errorHandlerProvider.get(), viewModelProvider.get());
  }
}
