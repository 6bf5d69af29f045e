/*
 * Supplies the initial SearchIntent to Dagger by calling createInitialIntent on an EntityFeature
 * each time get is called, with create and provideSearchView offering the same call statically.
 */
package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.search.libsearch.entity.view.SearchIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchViewFactory implements Factory<SearchIntent> {
  private final EntityFeature module;

  public SearchViewFactory(EntityFeature module) {
    this.module = module;
  }

  public static SearchViewFactory create(EntityFeature module) {
    return new SearchViewFactory(module);
  }

  /**
   * Proxies {@link EntityFeature#createInitialIntent()}.
   */
  public static SearchIntent provideSearchView(EntityFeature instance) {
    // Throws NullPointerException if createInitialIntent returns null, so get never returns null.
    return Preconditions.checkNotNullFromProvides(instance.createInitialIntent());
  }

  @Override
  public SearchIntent get() {
    return provideSearchView(module);
  }
}
