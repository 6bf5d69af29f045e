/*
 * Dagger factory that supplies the ViewMenuReducer from
 * ViewMenuViewModelModule.provideViewStateFactory, which takes no inputs. get() delegates to
 * provideInstance, and a null reducer throws NullPointerException.
 */
package com.evtetec.viewMenu.injection;

import com.evtetec.viewMenu.viewmodel.ViewMenuReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewMenuReducerFactory implements Factory<ViewMenuReducer> {
  private final ViewMenuViewModelModule module;

  public ViewMenuReducerFactory(ViewMenuViewModelModule module) {
    this.module = module;
  }

  @Override
  public ViewMenuReducer get() {
    return provideInstance(module);
  }

  /**
   * Each call asks the module again, so whether reducers are shared is up to the module.
   */
  public static ViewMenuReducer provideInstance(ViewMenuViewModelModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideViewStateFactory());
  }

  public static ViewMenuReducerFactory create(ViewMenuViewModelModule module) {
    return new ViewMenuReducerFactory(module);
  }
}
