/*
 * Supplies a TabClickRelay to Dagger by calling createTabClickListener on an EntityFeature each
 * time get is called.
 */
package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.search.libsearch.TabClickRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchFactory implements Factory<TabClickRelay> {
  private final EntityFeature module;

  public SearchFactory(EntityFeature module) {
    this.module = module;
  }

  public static SearchFactory create(EntityFeature module) {
    return new SearchFactory(module);
  }

  /**
   * Proxies {@link EntityFeature#createTabClickListener()}.
   */
  public static TabClickRelay provideSearch(EntityFeature instance) {
    // Throws NullPointerException if createTabClickListener returns null, so get never returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.createTabClickListener());
  }

  @Override
  public TabClickRelay get() {
    return provideSearch(module);
  }
}
