/*
 * Builds the ExtendedPlayerComponent by passing ExtendedPlayerDependencies and an
 * ExtendedPlayerComponentBuilder to ExtendedPlayerDependencyFactory.buildComponent. Both inputs
 * are held as Providers and resolved inside get, dependencies first, so constructing the factory
 * does no work. Each get calls buildComponent again with whatever the providers return at that
 * moment.
 */
package com.evtetec.abcnews.extendedplayer.injection.compose;

public final class PlayerHostProvider implements dagger.internal.Factory<ExtendedPlayerComponent> {
  public static PlayerHostProvider create(
      ExtendedPlayerDependencyFactory extendedPlayerDependencyFactory,
      javax.inject.Provider<ExtendedPlayerDependencies> modelProvider,
      javax.inject.Provider<ExtendedPlayerComponent.ExtendedPlayerComponentBuilder> hostFactoryProvider) {
    return new PlayerHostProvider(extendedPlayerDependencyFactory, modelProvider, hostFactoryProvider);
  }

  public static ExtendedPlayerComponent provideHost(
      ExtendedPlayerDependencyFactory extendedPlayerDependencyFactory,
      ExtendedPlayerDependencies extendedPlayerDependencies, ExtendedPlayerComponent.ExtendedPlayerComponentBuilder builder) {
    // checkNotNullFromProvides throws NullPointerException if buildComponent returns null, so
    // callers get either a component or an exception.
    return dagger.internal.Preconditions.checkNotNullFromProvides(extendedPlayerDependencyFactory.buildComponent(extendedPlayerDependencies, builder));
  }

  @Override
  public ExtendedPlayerComponent get() {
    return provideHost(this.repositoryModule, this.modelProvider.get(), this.hostFactoryProvider.get());
  }
  private final javax.inject.Provider<ExtendedPlayerComponent.ExtendedPlayerComponentBuilder> hostFactoryProvider;
  private final javax.inject.Provider<ExtendedPlayerDependencies> modelProvider;
  /**
   * The factory object passed to buildComponent on every get; it is held directly rather than
   * through a Provider, so one instance serves all calls.
   */
  private final ExtendedPlayerDependencyFactory repositoryModule;
  public PlayerHostProvider(ExtendedPlayerDependencyFactory extendedPlayerDependencyFactory,
      javax.inject.Provider<ExtendedPlayerDependencies> modelProvider,
      javax.inject.Provider<ExtendedPlayerComponent.ExtendedPlayerComponentBuilder> hostFactoryProvider) {
    this.repositoryModule = extendedPlayerDependencyFactory;
    this.modelProvider = modelProvider;
    this.hostFactoryProvider = hostFactoryProvider;
  }
}
