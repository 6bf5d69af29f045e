/*
 * Supplies a no-argument Kotlin callback, a Function0 returning Unit, which
 * BootstrapModule.provideDefaultNavigation builds from a NavigationSubcomponent2.
 * BootstrapInjectorFactory takes a value of this type as its defaultNavigation input.
 */
package com.evtetec.abcnews.bootstrap.injection;

import com.evtetec.abcnews.application.injection.NavigationSubcomponent2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BootstrapFinishedCallbackFactory implements Factory<Function0<Unit>> {
  private final BootstrapModule module;

  /**
   * Resolved only inside get(), so the NavigationSubcomponent2 is fetched when a callback is
   * requested, not when this factory is built.
   */
  private final Provider<NavigationSubcomponent2> activityNavigatorSubcomponentProvider;

  public BootstrapFinishedCallbackFactory(BootstrapModule module,
      Provider<NavigationSubcomponent2> activityNavigatorSubcomponentProvider) {
    this.module = module;
    this.activityNavigatorSubcomponentProvider = activityNavigatorSubcomponentProvider;
  }

  public static BootstrapFinishedCallbackFactory create(BootstrapModule module,
      Provider<NavigationSubcomponent2> activityNavigatorSubcomponentProvider) {
    return new BootstrapFinishedCallbackFactory(module, activityNavigatorSubcomponentProvider);
  }

  public static Function0<Unit> provideBootstrapFinishedCallback(BootstrapModule module,
      NavigationSubcomponent2 activityNavigatorSubcomponent) {
    // The callback is returned, not invoked; a null callback from the module throws a
    // NullPointerException instead of being passed on.
    return Preconditions.checkNotNullFromProvides(module.provideDefaultNavigation(activityNavigatorSubcomponent));
  }

  @Override
  public Function0<Unit> get() {
    // Each request may yield a different Function0 instance, because this factory keeps no
    // reference to the previous one.
    return provideBootstrapFinishedCallback(module, activityNavigatorSubcomponentProvider.get());
  }
}
