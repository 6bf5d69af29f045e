/*
 * Supplies a NavigationEffectFactory to Dagger by calling provideSideEffectFactory on an
 * EntityModule each time get is called, with create and provideScreen offering the same call
 * statically.
 */
package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.search.libsearch.entity.viewModel.NavigationEffectFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenFactory implements Factory<NavigationEffectFactory> {
  private final EntityModule module;

  public ScreenFactory(EntityModule module) {
    this.module = module;
  }

  public static ScreenFactory create(EntityModule module) {
    return new ScreenFactory(module);
  }

  /**
   * Proxies {@link EntityModule#provideSideEffectFactory()}.
   */
  public static NavigationEffectFactory provideScreen(EntityModule instance) {
    // Throws NullPointerException if provideSideEffectFactory returns null, so get never returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideSideEffectFactory());
  }

  @Override
  public NavigationEffectFactory get() {
    return provideScreen(module);
  }
}
