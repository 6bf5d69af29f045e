/*
 * Supplies an ExtendedPlayerReducer from the view model module's createEmptyViewState, the type
 * ExtendedPlayerViewModelFactory takes as a reducer provider. There are no other inputs, so every
 * get() calls the module again and null-checks its result.
 */
package com.evtetec.abcnews.extendedplayer.injection;

import com.evtetec.abcnews.extendedplayer.viewmodel.ExtendedPlayerReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExtendedPlayerReducerFactory implements Factory<ExtendedPlayerReducer> {
  private final ExtendedPlayerViewModelModule module;

  public ExtendedPlayerReducerFactory(ExtendedPlayerViewModelModule module) {
    this.module = module;
  }

  public static ExtendedPlayerReducerFactory create(ExtendedPlayerViewModelModule module) {
    return new ExtendedPlayerReducerFactory(module);
  }

  public static ExtendedPlayerReducer provideExtendedPlayerReducer(ExtendedPlayerViewModelModule module) {
    return Preconditions.checkNotNullFromProvides(module.createEmptyViewState());
  }

  @Override
  public ExtendedPlayerReducer get() {
    return provideExtendedPlayerReducer(module);
  }
}
