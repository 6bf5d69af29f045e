/*
 * Supplies a Function0<Unit> action taken from BootstrapDependencies.getDefaultNavigation. The
 * dependencies object is fixed at construction and asked again on each get(). A null action is
 * rejected with NullPointerException.
 */
package com.evtetec.bootstrap.activity.bootstrap.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BootstrapCompletionActionFactory implements Factory<Function0<Unit>> {
  private final BootstrapDependencies module;

  public BootstrapCompletionActionFactory(BootstrapDependencies module) {
    this.module = module;
  }

  @Override
  public Function0<Unit> get() {
    return proxyProvideCompletionAction(module);
  }

  public static BootstrapCompletionActionFactory create(BootstrapDependencies module) {
    return new BootstrapCompletionActionFactory(module);
  }

  public static Function0<Unit> proxyProvideCompletionAction(BootstrapDependencies instance) {
    // The returned function is not invoked here; callers run it when they choose.
    return Preconditions.checkNotNullFromProvides(instance.getDefaultNavigation());
  }
}
