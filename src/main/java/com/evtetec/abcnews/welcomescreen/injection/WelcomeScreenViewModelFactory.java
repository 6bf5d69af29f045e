/*
 * Assembles the WelcomeScreenViewModel from the FragmentActivity, an error callback, the
 * MviTracker, the default view state, and providers for the action processor, reducer and
 * side-effect factory. It hands all of these to WelcomeScreenViewModelModule.provideViewModel. The
 * inputs come from other factories in this package, for example the processor from the session
 * factory, the reducer from the effect factory and the tracker from the MviViewModel factory.
 */
package com.evtetec.abcnews.welcomescreen.injection;

import androidx.fragment.app.FragmentActivity;

import com.evtetec.abcnews.welcomescreen.viewmodel.WelcomeScreenActionProcessor;
import com.evtetec.abcnews.welcomescreen.viewmodel.WelcomeScreenReducer;
import com.evtetec.abcnews.welcomescreen.viewmodel.WelcomeScreenSideEffectFactory;
import com.evtetec.abcnews.welcomescreen.viewmodel.WelcomeScreenViewModel;
import com.evtetec.abcnews.welcomescreen.viewmodel.WelcomeScreenViewState;
import com.evtetec.mvi.viewmodel.MviTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Eight collaborators are held, none resolved at construction. Four are read when get() runs, and
 * three are passed on unread.
 */
public final class WelcomeScreenViewModelFactory implements Factory<WelcomeScreenViewModel> {
  private final WelcomeScreenViewModelModule module;

  private final Provider<FragmentActivity> activity;

  /**
   * These three providers are handed to the module as providers, not values. The module therefore
   * decides when and how often a processor, reducer or side-effect factory is created.
   */
  private final Provider<WelcomeScreenActionProcessor> actionProcessor;

  private final Provider<WelcomeScreenReducer> reducer;

  private final Provider<WelcomeScreenSideEffectFactory> sideEffectFactory;

  private final Provider<Function2<String, Throwable, Unit>> errorHandler;

  private final Provider<MviTracker> tracker;

  private final Provider<WelcomeScreenViewState> viewState;

  public WelcomeScreenViewModelFactory(
      WelcomeScreenViewModelModule module,
      Provider<FragmentActivity> activity,
      Provider<WelcomeScreenActionProcessor> actionProcessor,
      Provider<WelcomeScreenReducer> reducer,
      Provider<WelcomeScreenSideEffectFactory> sideEffectFactory,
      Provider<Function2<String, Throwable, Unit>> errorHandler,
      Provider<MviTracker> tracker,
      Provider<WelcomeScreenViewState> viewState) {
    this.module = module;
    this.activity = activity;
    this.actionProcessor = actionProcessor;
    this.reducer = reducer;
    this.sideEffectFactory = sideEffectFactory;
    this.errorHandler = errorHandler;
    this.tracker = tracker;
    this.viewState = viewState;
  }

  public static WelcomeScreenViewModelFactory create(
      WelcomeScreenViewModelModule module,
      Provider<FragmentActivity> activity,
      Provider<WelcomeScreenActionProcessor> actionProcessor,
      Provider<WelcomeScreenReducer> reducer,
      Provider<WelcomeScreenSideEffectFactory> sideEffectFactory,
      Provider<Function2<String, Throwable, Unit>> errorHandler,
      Provider<MviTracker> tracker,
      Provider<WelcomeScreenViewState> viewState) {
    return new WelcomeScreenViewModelFactory(
        module,
        activity,
        actionProcessor,
        reducer,
        sideEffectFactory,
        errorHandler,
        tracker,
        viewState);
  }

  /**
   * The signature mixes resolved values and providers. A caller with no graph must wrap the
   * processor, reducer and side-effect factory in Provider objects. A null view model from the
   * module throws NullPointerException.
   */
  public static WelcomeScreenViewModel provideViewModel(
      WelcomeScreenViewModelModule module,
      FragmentActivity activity,
      Provider<WelcomeScreenActionProcessor> actionProcessor,
      Provider<WelcomeScreenReducer> reducer,
      Provider<WelcomeScreenSideEffectFactory> sideEffectFactory,
      Function2<String, Throwable, Unit> errorHandler,
      MviTracker tracker,
      WelcomeScreenViewState viewState) {
    return Preconditions.checkNotNullFromProvides(
        module.provideViewModel(
            activity, actionProcessor, reducer, sideEffectFactory, errorHandler, tracker, viewState));
  }

  @Override
  public WelcomeScreenViewModel get() {
    // The activity, error handler, tracker and view state are fetched on every call, left to
    // right. The other three providers are forwarded untouched. No view model is kept here, so
    // each call asks the module again.
    return provideViewModel(
        module,
        activity.get(),
        actionProcessor,
        reducer,
        sideEffectFactory,
        errorHandler.get(),
        tracker.get(),
        viewState.get());
  }
}
