/*
 * Supplies a TabClickRelay built by SearchModule.createTabClickListener. It needs nothing beyond
 * the module and calls it on every get().
 */
package com.evtetec.search.libsearch.search.injection;

import com.evtetec.search.libsearch.TabClickRelay;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchConfigFactory implements Factory<TabClickRelay> {
  private final SearchModule module;

  public SearchConfigFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public TabClickRelay get() {
    return provideSearchConfig(module);
  }

  public static SearchConfigFactory create(SearchModule module) {
    return new SearchConfigFactory(module);
  }

  public static TabClickRelay provideSearchConfig(SearchModule instance) {
    // checkNotNullFromProvides throws NullPointerException here if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.createTabClickListener());
  }
}
