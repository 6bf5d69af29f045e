/*
 * Pulls a Function0 returning Single<Boolean> from PlayerDependencies.getAuthenticationPredicate
 * and supplies it for injection, throwing NullPointerException if it is null.
 */
package com.evtetec.media.video.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Single;

import kotlin.jvm.functions.Function0;

public final class ProvideVisibilitySupplierFactory implements Factory<Function0<Single<Boolean>>> {
  private final PlayerDependencies module;

  public ProvideVisibilitySupplierFactory(PlayerDependencies module) {
    this.module = module;
  }

  public static ProvideVisibilitySupplierFactory create(PlayerDependencies module) {
    return new ProvideVisibilitySupplierFactory(module);
  }

  public static Function0<Single<Boolean>> provideVisibilitySupplier(PlayerDependencies instance) {
    // Only the function is null-checked; it is not invoked here, so its Single is produced later
    // by whoever calls it.
    return Preconditions.checkNotNullFromProvides(instance.getAuthenticationPredicate());
  }

  @Override
  public Function0<Single<Boolean>> get() {
    return provideVisibilitySupplier(module);
  }
}
