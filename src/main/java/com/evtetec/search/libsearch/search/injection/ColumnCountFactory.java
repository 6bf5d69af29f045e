/*
 * Supplies the value of SearchDependencies.getPaginationRequestItemCount as the Integer binding,
 * reading it again on every get() call.
 */
package com.evtetec.search.libsearch.search.injection;

import dagger.internal.Factory;

public final class ColumnCountFactory implements Factory<Integer> {
  private final SearchDependencies module;

  public ColumnCountFactory(SearchDependencies module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideColumnCount(module);
  }

  public static ColumnCountFactory create(SearchDependencies module) {
    return new ColumnCountFactory(module);
  }

  /**
   * Returns a primitive int, which get() autoboxes to Integer to satisfy Factory<Integer>.
   */
  public static int provideColumnCount(SearchDependencies instance) {
    return instance.getPaginationRequestItemCount();
  }
}
