/*
 * Dagger factory that produces the ViewMenuView by handing four inputs to
 * ViewMenuViewProvider.provideViewMenuView. The inputs are a HomePressed event stream, the item
 * adapter, a SavedStateRegistry and an error reporter that takes a message string and a Throwable.
 * The view provider is held directly, while the four inputs come from providers resolved on every
 * get(). The adapter and event-stream types match those produced by ViewMenuAdapterFactory and
 * DialogCancelledRelayFactory.
 */
package com.evtetec.viewMenu.injection;

import androidx.savedstate.SavedStateRegistry;

import com.evtetec.mvi.relay.HomePressed;
import com.evtetec.model.core.SelectableItem;
import com.evtetec.pinwheel.v2.PinwheelAdapter;
import com.evtetec.viewMenu.data.ViewTapAction;
import com.evtetec.viewMenu.view.ViewMenuView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewMenuFragmentFactory implements Factory<ViewMenuView> {
  /**
   * Held as an instance, not a Provider, so this same viewProvider builds every view the factory
   * returns.
   */
  private final ViewMenuViewProvider viewProvider;

  /**
   * Stream of HomePressed events, typed like the one DialogCancelledRelayFactory supplies.
   */
  private final Provider<Observable<HomePressed>> homePressedEventsProvider;

  private final Provider<PinwheelAdapter<SelectableItem, ViewTapAction>> adapterProvider;

  /**
   * The androidx registry for saved-state providers. Whether the view registers with it is decided
   * by provideViewMenuView.
   */
  private final Provider<SavedStateRegistry> savedStateRegistryProvider;

  /**
   * Callback that takes a String and a Throwable and returns Unit; it is passed to the view
   * provider unchanged.
   */
  private final Provider<Function2<String, Throwable, Unit>> errorReporterProvider;

  public ViewMenuFragmentFactory(ViewMenuViewProvider viewProvider,
      Provider<Observable<HomePressed>> homePressedEventsProvider,
      Provider<PinwheelAdapter<SelectableItem, ViewTapAction>> adapterProvider,
      Provider<SavedStateRegistry> savedStateRegistryProvider,
      Provider<Function2<String, Throwable, Unit>> errorReporterProvider) {
    this.viewProvider = viewProvider;
    this.homePressedEventsProvider = homePressedEventsProvider;
    this.adapterProvider = adapterProvider;
    this.savedStateRegistryProvider = savedStateRegistryProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public ViewMenuView get() {
    // Providers are resolved in parameter order: events, adapter, registry, then reporter. A
    // failure in any of them stops the view provider from being called.
    return provideInstance(viewProvider, homePressedEventsProvider.get(), adapterProvider.get(), savedStateRegistryProvider.get(), errorReporterProvider.get());
  }

  public static ViewMenuView provideInstance(ViewMenuViewProvider viewProvider,
      Observable<HomePressed> homePressedEvents,
      PinwheelAdapter<SelectableItem, ViewTapAction> adapter,
      SavedStateRegistry savedStateRegistry,
      Function2<String, Throwable, Unit> errorReporter) {
    // A null view throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(viewProvider.provideViewMenuView(homePressedEvents, adapter, savedStateRegistry, errorReporter));
  }

  public static ViewMenuFragmentFactory create(ViewMenuViewProvider viewProvider,
      Provider<Observable<HomePressed>> homePressedEventsProvider,
      Provider<PinwheelAdapter<SelectableItem, ViewTapAction>> adapterProvider,
      Provider<SavedStateRegistry> savedStateRegistryProvider,
      Provider<Function2<String, Throwable, Unit>> errorReporterProvider) {
    return new ViewMenuFragmentFactory(viewProvider, homePressedEventsProvider, adapterProvider, savedStateRegistryProvider, errorReporterProvider);
  }
}
