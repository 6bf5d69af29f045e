package com.evtetec.abcnews.extendedplayer.injection;

import com.evtetec.abcnews.extendedplayer.viewmodel.ExtendedPlayerReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ExtendedPlayerReducer through the module's createEmptyViewState, whose result is typed
 * ExtendedPlayerReducer.
 */
public final class ExtendedPlayerReducerFactory implements Factory<ExtendedPlayerReducer> {
  private final ExtendedPlayerModule2 module;

  public ExtendedPlayerReducerFactory(ExtendedPlayerModule2 module) {
    this.module = module;
  }

  public static ExtendedPlayerReducerFactory create(ExtendedPlayerModule2 module) {
    return new ExtendedPlayerReducerFactory(module);
  }

  public static ExtendedPlayerReducer provideExtendedPlayerReducer(ExtendedPlayerModule2 module) {
    // A null reducer throws NullPointerException at provision time.
    return Preconditions.checkNotNullFromProvides(module.createEmptyViewState());
  }

  @Override
  public ExtendedPlayerReducer get() {
    return provideExtendedPlayerReducer(module);
  }
}
