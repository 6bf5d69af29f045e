/*
 * Dagger factory that builds the SideEffectHandler by passing a Function1<ViewMenuEvent, Unit> to
 * ViewMenuFeatureModule.provideRouter. Each get() fetches the function from its provider and asks
 * the module for a result. Whether instances are shared therefore depends on the module and on how
 * the provider is scoped.
 */
package com.evtetec.viewMenu.injection;

import com.evtetec.mvi.SideEffectHandler;
import com.evtetec.viewMenu.data.ViewMenuEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SideEffectHandlerFactory implements Factory<SideEffectHandler> {
  private final ViewMenuFeatureModule module;

  /**
   * Supplies the callback that takes a ViewMenuEvent and returns Unit; the module builds the
   * handler around it.
   */
  private final Provider<Function1<ViewMenuEvent, Unit>> eventHandlerProvider;

  public SideEffectHandlerFactory(ViewMenuFeatureModule module,
      Provider<Function1<ViewMenuEvent, Unit>> eventHandlerProvider) {
    this.module = module;
    this.eventHandlerProvider = eventHandlerProvider;
  }

  @Override
  public SideEffectHandler get() {
    return provideInstance(module, eventHandlerProvider.get());
  }

  public static SideEffectHandler provideInstance(ViewMenuFeatureModule module,
      Function1<ViewMenuEvent, Unit> eventHandler) {
    // A null handler from provideRouter throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideRouter(eventHandler));
  }

  public static SideEffectHandlerFactory create(ViewMenuFeatureModule module,
      Provider<Function1<ViewMenuEvent, Unit>> eventHandlerProvider) {
    return new SideEffectHandlerFactory(module, eventHandlerProvider);
  }
}
