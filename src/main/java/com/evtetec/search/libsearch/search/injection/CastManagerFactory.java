/*
 * Exposes the CastViewBinder that SearchDependencies returns from getCastViewInflater, asking for
 * it again on every get() call. It takes no providers, so its only input is the SearchDependencies
 * instance given at construction.
 */
package com.evtetec.search.libsearch.search.injection;

import com.evtetec.dtci.cuento.core.cast.CastViewBinder;
import dagger.internal.Factory;

public final class CastManagerFactory implements Factory<CastViewBinder> {
  private final SearchDependencies module;

  public CastManagerFactory(SearchDependencies module) {
    this.module = module;
  }

  @Override
  public CastViewBinder get() {
    return provideCastManager(module);
  }

  public static CastManagerFactory create(SearchDependencies module) {
    return new CastManagerFactory(module);
  }

  public static CastViewBinder provideCastManager(SearchDependencies instance) {
    return instance.getCastViewInflater();
  }
}
