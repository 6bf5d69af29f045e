/*
 * Connects the extended player's MVI pieces: an intent processor, a reducer and a side-effect
 * factory, whose types PlayerViewModelFactory, ExtendedPlayerReducerFactory and PlayerStateFactory
 * produce. get() resolves four inputs at once and forwards three as providers, so whenever those
 * three are created is up to the module. The module's result must pass a non-null check before it
 * is returned.
 */
package com.evtetec.abcnews.extendedplayer.injection;

import androidx.lifecycle.ViewModelStoreOwner;

import com.evtetec.abcnews.extendedplayer.viewmodel.ExtendedPlayerReducer;
import com.evtetec.abcnews.extendedplayer.viewmodel.ExtendedPlayerViewState;
import com.evtetec.abcnews.extendedplayer.viewmodel.PlayerIntentProcessor;
import com.evtetec.abcnews.extendedplayer.viewmodel.PlayerSideEffectFactory;
import com.evtetec.abcnews.extendedplayer.viewmodel.PlayerViewModel;
import com.evtetec.mvi.viewmodel.MviTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Supplies PlayerViewModel from ExtendedPlayerViewModelModule.provideViewModel, given a
 * ViewModelStoreOwner, initial view state, error handler and tracker.
 */
public final class ExtendedPlayerViewModelFactory implements Factory<PlayerViewModel> {
  private final ExtendedPlayerViewModelModule module;

  /**
   * Resolved on every get(), unlike the processor, reducer and side-effect inputs.
   */
  private final Provider<ViewModelStoreOwner> ownerProvider;

  private final Provider<PlayerIntentProcessor> processorProvider;

  private final Provider<ExtendedPlayerReducer> reducerProvider;

  private final Provider<ExtendedPlayerViewState> viewStateProvider;

  /**
   * Supplies the PlayerSideEffectFactory; the module receives this provider itself, not an
   * instance from it.
   */
  private final Provider<PlayerSideEffectFactory> stateProvider;

  /**
   * Error callback that takes a String and a Throwable and returns Unit, which is how a Kotlin
   * (String, Throwable) -> Unit function appears in Java.
   */
  private final Provider<Function2<String, Throwable, Unit>> errorHandlerProvider;

  private final Provider<MviTracker> mviProvider;

  public ExtendedPlayerViewModelFactory(ExtendedPlayerViewModelModule module,
      Provider<ViewModelStoreOwner> ownerProvider, Provider<PlayerIntentProcessor> processorProvider,
      Provider<ExtendedPlayerReducer> reducerProvider,
      Provider<ExtendedPlayerViewState> viewStateProvider, Provider<PlayerSideEffectFactory> stateProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider,
      Provider<MviTracker> mviProvider) {
    this.module = module;
    this.ownerProvider = ownerProvider;
    this.processorProvider = processorProvider;
    this.reducerProvider = reducerProvider;
    this.viewStateProvider = viewStateProvider;
    this.stateProvider = stateProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.mviProvider = mviProvider;
  }

  public static ExtendedPlayerViewModelFactory create(ExtendedPlayerViewModelModule module,
      Provider<ViewModelStoreOwner> ownerProvider, Provider<PlayerIntentProcessor> processorProvider,
      Provider<ExtendedPlayerReducer> reducerProvider,
      Provider<ExtendedPlayerViewState> viewStateProvider, Provider<PlayerSideEffectFactory> stateProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider,
      Provider<MviTracker> mviProvider) {
    return new ExtendedPlayerViewModelFactory(module, ownerProvider, processorProvider, reducerProvider, viewStateProvider, stateProvider, errorHandlerProvider, mviProvider);
  }

  /**
   * Three parameters are Provider types and four are plain values. A caller using this static form
   * must pass providers for the processor, reducer and side effects.
   */
  public static PlayerViewModel provideExtendedPlayerViewModel(
      ExtendedPlayerViewModelModule module, ViewModelStoreOwner owner,
      Provider<PlayerIntentProcessor> processor,
      Provider<ExtendedPlayerReducer> reducer,
      ExtendedPlayerViewState state,
      Provider<PlayerSideEffectFactory> sideEffectsFactory,
      Function2<String, Throwable, Unit> errorHandler,
      MviTracker mviTracker) {
    // A null PlayerViewModel from provideViewModel is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        module.provideViewModel(owner, processor, reducer, state, sideEffectsFactory, errorHandler, mviTracker));
  }

  /**
   * Four provider reads happen here, in this order: owner, view state, error handler and tracker.
   */
  @Override
  public PlayerViewModel get() {
    // Processor, reducer and side-effect factory are handed over as providers, not instances.
    return provideExtendedPlayerViewModel(module, ownerProvider.get(), processorProvider, reducerProvider, viewStateProvider.get(), stateProvider, errorHandlerProvider.get(), mviProvider.get());
  }
}
