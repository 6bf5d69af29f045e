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
 * Builds the SelectionViewModel for a FragmentActivity from the result, view-state and side-effect
 * factories, the default state, the error handler and the tracker.
 */
public final class ActivityViewModelProvider implements Factory<SelectionViewModel> {
  private final EntitySelectionViewModelModule module;

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<SelectionResultFactory> useCaseProvider;

  private final Provider<SelectionViewStateFactory> selectionViewModelProvider;

  private final Provider<SideEffectFactory> stateProvider;

  private final Provider<EntitySelectionViewState> entityViewModelProvider;

  private final Provider<Function2<String, Throwable, Unit>> errorHandlerProvider;

  private final Provider<MviTracker> mviViewModelProvider;

  /**
   * The constructor, create() and the static method share one argument order. It must also match
   * provideViewModel, since values pass by position.
   */
  public ActivityViewModelProvider(EntitySelectionViewModelModule module,
      Provider<FragmentActivity> activityProvider, Provider<SelectionResultFactory> useCaseProvider,
      Provider<SelectionViewStateFactory> selectionViewModelProvider,
      Provider<SideEffectFactory> stateProvider,
      Provider<EntitySelectionViewState> entityViewModelProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider,
      Provider<MviTracker> mviViewModelProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.useCaseProvider = useCaseProvider;
    this.selectionViewModelProvider = selectionViewModelProvider;
    this.stateProvider = stateProvider;
    this.entityViewModelProvider = entityViewModelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.mviViewModelProvider = mviViewModelProvider;
  }

  @Override
  public SelectionViewModel get() {
    // All seven providers are resolved on every get(), in argument order. The activity comes
    // first, so a failure there stops the rest from being resolved. Nothing is cached here.
    return proxyProvideActivityViewModel(module, activityProvider.get(), useCaseProvider.get(), selectionViewModelProvider.get(), stateProvider.get(), entityViewModelProvider.get(), errorHandlerProvider.get(), mviViewModelProvider.get());
  }

  public static ActivityViewModelProvider create(EntitySelectionViewModelModule module,
      Provider<FragmentActivity> activityProvider,
      Provider<SelectionResultFactory> useCaseProvider,
      Provider<SelectionViewStateFactory> selectionViewModelProvider,
      Provider<SideEffectFactory> stateProvider,
      Provider<EntitySelectionViewState> entityViewModelProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider,
      Provider<MviTracker> mviViewModelProvider) {
    return new ActivityViewModelProvider(module, activityProvider, useCaseProvider, selectionViewModelProvider, stateProvider, entityViewModelProvider, errorHandlerProvider, mviViewModelProvider);
  }

  /**
   * Use this static form when the inputs are already resolved. A null view model throws
   * NullPointerException instead of being injected.
   */
  public static SelectionViewModel proxyProvideActivityViewModel(
      EntitySelectionViewModelModule instance, FragmentActivity activityProvider,
      SelectionResultFactory useCaseProvider,
      SelectionViewStateFactory selectionViewModelProvider, SideEffectFactory stateProvider,
      EntitySelectionViewState entityViewModelProvider,
      Function2<String, Throwable, Unit> errorHandlerProvider, MviTracker mviViewModelProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(activityProvider, useCaseProvider, selectionViewModelProvider, stateProvider, entityViewModelProvider, errorHandlerProvider, mviViewModelProvider));
  }
}
