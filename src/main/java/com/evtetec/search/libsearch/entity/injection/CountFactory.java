/*
 * Supplies the pagination request item count from EntityDependencies to Dagger as a boxed Integer,
 * reading it again on each get call.
 */
package com.evtetec.search.libsearch.entity.injection;

import dagger.internal.Factory;

public final class CountFactory implements Factory<Integer> {
  private final EntityDependencies module;

  public CountFactory(EntityDependencies module) {
    this.module = module;
  }

  public static CountFactory create(EntityDependencies module) {
    return new CountFactory(module);
  }

  /**
   * Proxies {@link EntityDependencies#getPaginationRequestItemCount()}.
   */
  public static int provideCount(EntityDependencies instance) {
    // The value is a primitive int and cannot be null, so unlike the object factories there is no
    // null check.
    return instance.getPaginationRequestItemCount();
  }

  @Override
  public Integer get() {
    return provideCount(module);
  }
}
