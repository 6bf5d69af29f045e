/*
 * Dagger factory that supplies the Function1<ViewMenuEvent, Unit> built by
 * ViewMenuModule.provideEventHandler for the fragment from fragmentProvider. The fragment is
 * fetched on each get(), so every handler is built against whichever fragment the provider returns
 * at that moment.
 */
package com.evtetec.viewMenu.injection;

import com.evtetec.viewMenu.ViewMenuFragment;
import com.evtetec.viewMenu.data.ViewMenuEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewMenuEventHandlerFactory implements Factory<Function1<ViewMenuEvent, Unit>> {
  private final ViewMenuModule module;

  /**
   * Source of the concrete ViewMenuFragment; it is read on each get().
   */
  private final Provider<ViewMenuFragment> fragmentProvider;

  public ViewMenuEventHandlerFactory(ViewMenuModule module,
      Provider<ViewMenuFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Function1<ViewMenuEvent, Unit> get() {
    return provideInstance(module, fragmentProvider.get());
  }

  public static Function1<ViewMenuEvent, Unit> provideInstance(ViewMenuModule module,
      ViewMenuFragment fragment) {
    // The return type matches the eventHandlerProvider of SideEffectHandlerFactory. A null handler
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideEventHandler(fragment));
  }

  public static ViewMenuEventHandlerFactory create(ViewMenuModule module,
      Provider<ViewMenuFragment> fragmentProvider) {
    return new ViewMenuEventHandlerFactory(module, fragmentProvider);
  }
}
