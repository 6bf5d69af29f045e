/*
 * Creates the fullscreen player's view model through ViewModelModule.provideFullscreenViewModel.
 * It combines the ViewModelStoreOwner, a FullscreenPlayerViewState, an error callback and the
 * MviTracker with three providers: one for the result factory, one for the reducer and one for the
 * side-effect factory. Those three are handed over as providers rather than values, so the module
 * decides whether and when to resolve them. The other four inputs are resolved on every get().
 */
package com.evtetec.abcnews.fullscreenplayer.injection.activity;

import androidx.lifecycle.ViewModelStoreOwner;

import com.evtetec.abcnews.fullscreenplayer.viewmodel.FullscreenPlayerReducer;
import com.evtetec.abcnews.fullscreenplayer.viewmodel.FullscreenPlayerResultFactory;
import com.evtetec.abcnews.fullscreenplayer.viewmodel.FullscreenPlayerSideEffectFactory;
import com.evtetec.abcnews.fullscreenplayer.viewmodel.FullscreenPlayerViewModel;
import com.evtetec.abcnews.fullscreenplayer.viewmodel.FullscreenPlayerViewState;
import com.evtetec.mvi.viewmodel.MviTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayerViewModelFactoryProvider implements
    Factory<FullscreenPlayerViewModel> {
  private final ViewModelModule module;
  /**
   * Supplies the ViewModelStoreOwner that the module receives as its first argument.
   */
  private final Provider<ViewModelStoreOwner> ownerProvider;

  /**
   * Forwarded as a provider, so a result factory is obtained only if the module asks this provider
   * for one.
   */
  private final Provider<FullscreenPlayerResultFactory> playerStateProvider;

  private final Provider<FullscreenPlayerReducer> queueProvider;

  /**
   * Supplies the FullscreenPlayerViewState that is passed as the module's controller argument.
   */
  private final Provider<FullscreenPlayerViewState> controllerProvider;

  private final Provider<FullscreenPlayerSideEffectFactory> controlsProvider;

  /**
   * Supplies the callback that takes a String and a Throwable and returns Unit; it is passed as
   * the errorHandler argument.
   */
  private final Provider<Function2<String, Throwable, Unit>> errorHandlerProvider;

  /**
   * Supplies the MviTracker that is passed as the last argument.
   */
  private final Provider<MviTracker> viewModelProvider;

  public PlayerViewModelFactoryProvider(ViewModelModule module,
      Provider<ViewModelStoreOwner> ownerProvider,
      Provider<FullscreenPlayerResultFactory> playerStateProvider,
      Provider<FullscreenPlayerReducer> queueProvider,
      Provider<FullscreenPlayerViewState> controllerProvider,
      Provider<FullscreenPlayerSideEffectFactory> controlsProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider,
      Provider<MviTracker> viewModelProvider) {
    this.module = module;
    this.ownerProvider = ownerProvider;
    this.playerStateProvider = playerStateProvider;
    this.queueProvider = queueProvider;
    this.controllerProvider = controllerProvider;
    this.controlsProvider = controlsProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static PlayerViewModelFactoryProvider create(
      ViewModelModule module, Provider<ViewModelStoreOwner> ownerProvider,
      Provider<FullscreenPlayerResultFactory> playerStateProvider,
      Provider<FullscreenPlayerReducer> queueProvider,
      Provider<FullscreenPlayerViewState> controllerProvider,
      Provider<FullscreenPlayerSideEffectFactory> controlsProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider,
      Provider<MviTracker> viewModelProvider) {
    return new PlayerViewModelFactoryProvider(module, ownerProvider, playerStateProvider, queueProvider, controllerProvider, controlsProvider, errorHandlerProvider, viewModelProvider);
  }

  /**
   * Takes three dependencies as Provider objects, so the module can defer their creation or repeat
   * it; the remaining inputs arrive already resolved.
   */
  public static FullscreenPlayerViewModel provideViewModel(ViewModelModule instance,
      ViewModelStoreOwner owner,
      Provider<FullscreenPlayerResultFactory> playerStateProvider,
      Provider<FullscreenPlayerReducer> queueProvider,
      FullscreenPlayerViewState controller,
      Provider<FullscreenPlayerSideEffectFactory> controlsProvider,
      Function2<String, Throwable, Unit> errorHandler,
      MviTracker tracker) {
    // If the module returns a null view model, the call throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFullscreenViewModel(owner,
            playerStateProvider,
            queueProvider,
            controller,
            controlsProvider,
            errorHandler,
            tracker));
  }

  @Override
  public FullscreenPlayerViewModel get() {
    // Only the owner, the view state, the error handler and the tracker are resolved here, in that
    // order; the three other provider fields are forwarded unresolved.
    return provideViewModel(module, ownerProvider.get(),
            playerStateProvider,
            queueProvider,
            controllerProvider.get(),
            controlsProvider,
            errorHandlerProvider.get(),
            viewModelProvider.get());
  }
}
