/*
 * Dagger factory that supplies an Observable<HomePressed>.
 * ViewMenuFeatureModule.provideDialogCancelledRelay builds it from the EventBus taken from
 * eventBusProvider. get() resolves the bus on each call, and the static provideInstance lets a
 * caller pass a bus it already holds.
 */
package com.evtetec.viewMenu.injection;

import com.evtetec.mvi.relay.EventBus;
import com.evtetec.mvi.relay.HomePressed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class DialogCancelledRelayFactory implements Factory<Observable<HomePressed>> {
  private final ViewMenuFeatureModule module;

  private final Provider<EventBus> eventBusProvider;

  public DialogCancelledRelayFactory(ViewMenuFeatureModule module,
      Provider<EventBus> eventBusProvider) {
    this.module = module;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public Observable<HomePressed> get() {
    return provideInstance(module, eventBusProvider.get());
  }

  public static Observable<HomePressed> provideInstance(ViewMenuFeatureModule module,
      EventBus eventBus) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
    // missing stream fails when it is injected rather than when something subscribes.
    return Preconditions.checkNotNullFromProvides(module.provideDialogCancelledRelay(eventBus));
  }

  public static DialogCancelledRelayFactory create(ViewMenuFeatureModule module,
      Provider<EventBus> eventBusProvider) {
    return new DialogCancelledRelayFactory(module, eventBusProvider);
  }
}
