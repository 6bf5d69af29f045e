/*
 * Assembles the screen's FullscreenComponent. On each get() it resolves a
 * FullscreenComponentBuilder, the ActivityDependencies and the ActivityArguments. It then hands
 * all three to FullscreenComponentFactory.buildComponent, which returns the finished component.
 */
package com.evtetec.abcnews.fullscreenplayer.injection.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlayerCoordinatorProvider implements Factory<FullscreenComponent> {
  private final FullscreenComponentFactory module;

  /**
   * Yields the builder that is passed to buildComponent as its first argument.
   */
  private final Provider<FullscreenComponent.FullscreenComponentBuilder> builderProvider;

  private final Provider<ActivityDependencies> activityModuleProvider;

  /**
   * Supplies the parsed launch arguments, which buildComponent receives together with the
   * dependencies.
   */
  private final Provider<ActivityArguments> argsProvider;

  public PlayerCoordinatorProvider(FullscreenComponentFactory module,
      Provider<FullscreenComponent.FullscreenComponentBuilder> builderProvider,
      Provider<ActivityDependencies> activityModuleProvider, Provider<ActivityArguments> argsProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.activityModuleProvider = activityModuleProvider;
    this.argsProvider = argsProvider;
  }

  public static PlayerCoordinatorProvider create(FullscreenComponentFactory module,
      Provider<FullscreenComponent.FullscreenComponentBuilder> builderProvider,
      Provider<ActivityDependencies> activityModuleProvider, Provider<ActivityArguments> argsProvider) {
    return new PlayerCoordinatorProvider(module, builderProvider, activityModuleProvider, argsProvider);
  }

  public static FullscreenComponent provideFullscreenComponent(FullscreenComponentFactory instance,
      FullscreenComponent.FullscreenComponentBuilder builder, ActivityDependencies activityModule,
      ActivityArguments args) {
    // If buildComponent returns null, the call throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.buildComponent(builder, activityModule, args));
  }

  @Override
  public FullscreenComponent get() {
    // The providers resolve in argument order: first the builder, then the dependencies, then the
    // arguments.
    return provideFullscreenComponent(module, builderProvider.get(), activityModuleProvider.get(), argsProvider.get());
  }
}
