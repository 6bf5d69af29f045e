/*
 * Supplies a SelectionViewModel by taking one value from each of seven providers and passing them,
 * with the module, to EntitySelectionViewModelModule.provideViewModel. The constructor and
 * create() only store the module and providers, so nothing is resolved until get() runs. Every
 * get() resolves all seven providers again and calls the module again, so this class caches no
 * view model. The static proxy method is the one place that calls the module and rejects a null
 * result, so get() and any direct caller follow the same null rule.
 */
package com.evtetec.entityselection.injection;

import androidx.fragment.app.FragmentActivity;

import com.evtetec.entityselection.viewmodel.SelectionResultFactory;
import com.evtetec.entityselection.viewmodel.SelectionViewModel;
import com.evtetec.entityselection.viewmodel.EntitySelectionViewState;
import com.evtetec.entityselection.viewmodel.SelectionViewStateFactory;
import com.evtetec.entityselection.viewmodel.SideEffectFactory;
import com.evtetec.mvi.viewmodel.MviTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Implements Dagger's Factory, which extends javax.inject.Provider, so an instance can be used
 * wherever a Provider<SelectionViewModel> is expected.
 */
public final class ActivityViewModelProvider implements Factory<SelectionViewModel> {
  private final EntitySelectionViewModelModule module;

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<SelectionResultFactory> resultFactoryProvider;

  private final Provider<SelectionViewStateFactory> viewStateFactoryProvider;

  private final Provider<SideEffectFactory> sideEffectFactoryProvider;

  private final Provider<EntitySelectionViewState> defaultViewStateProvider;

  /**
   * Supplies the callback that reaches provideViewModel as exceptionHandler, a Kotlin Function2
   * that takes a String and a Throwable and returns Unit.
   */
  private final Provider<Function2<String, Throwable, Unit>> errorHandlerProvider;

  private final Provider<MviTracker> breadCrumberProvider;

  public ActivityViewModelProvider(EntitySelectionViewModelModule module,
      Provider<FragmentActivity> activityProvider, Provider<SelectionResultFactory> resultFactoryProvider,
      Provider<SelectionViewStateFactory> viewStateFactoryProvider,
      Provider<SideEffectFactory> sideEffectFactoryProvider,
      Provider<EntitySelectionViewState> defaultViewStateProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider,
      Provider<MviTracker> breadCrumberProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.resultFactoryProvider = resultFactoryProvider;
    this.viewStateFactoryProvider = viewStateFactoryProvider;
    this.sideEffectFactoryProvider = sideEffectFactoryProvider;
    this.defaultViewStateProvider = defaultViewStateProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.breadCrumberProvider = breadCrumberProvider;
  }

  @Override
  public SelectionViewModel get() {
    // Providers are called left to right in argument order, so if one throws, the later ones are
    // never asked and provideViewModel is not reached.
    return proxyProvideActivityViewModel(module, activityProvider.get(), resultFactoryProvider.get(), viewStateFactoryProvider.get(), sideEffectFactoryProvider.get(), defaultViewStateProvider.get(), errorHandlerProvider.get(), breadCrumberProvider.get());
  }

  public static ActivityViewModelProvider create(EntitySelectionViewModelModule module,
      Provider<FragmentActivity> activityProvider,
      Provider<SelectionResultFactory> resultFactoryProvider,
      Provider<SelectionViewStateFactory> viewStateFactoryProvider,
      Provider<SideEffectFactory> sideEffectFactoryProvider,
      Provider<EntitySelectionViewState> defaultViewStateProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider,
      Provider<MviTracker> breadCrumberProvider) {
    return new ActivityViewModelProvider(module, activityProvider, resultFactoryProvider, viewStateFactoryProvider, sideEffectFactoryProvider, defaultViewStateProvider, errorHandlerProvider, breadCrumberProvider);
  }

  public static SelectionViewModel proxyProvideActivityViewModel(
      EntitySelectionViewModelModule instance, FragmentActivity activity,
      SelectionResultFactory resultFactory,
      SelectionViewStateFactory viewStateFactory, SideEffectFactory sideEffectFactory,
      EntitySelectionViewState defaultViewState,
      Function2<String, Throwable, Unit> exceptionHandler, MviTracker breadCrumber) {
    // checkNotNullFromProvides throws NullPointerException when provideViewModel returns null, so
    // no null view model is handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(activity, resultFactory, viewStateFactory, sideEffectFactory, defaultViewState, exceptionHandler, breadCrumber));
  }
}
