/*
 * Builds a WelcomeScreenComponent by giving a component Builder and a WelcomeScreenDependencies
 * object to WelcomeScreenComponentFactory.buildComponent. The dependencies type is the one
 * WelcomeScreenRepositoryFactory in this package can supply. Both inputs come from providers that
 * are read when get() runs.
 */
package com.evtetec.abcnews.welcomescreen.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WelcomeScreenPresenterFactory implements Factory<WelcomeScreenComponent> {
  private final WelcomeScreenComponentFactory module;

  private final Provider<WelcomeScreenComponent.Builder> builder;

  private final Provider<WelcomeScreenDependencies> dependencies;

  public WelcomeScreenPresenterFactory(
      WelcomeScreenComponentFactory module,
      Provider<WelcomeScreenComponent.Builder> builder,
      Provider<WelcomeScreenDependencies> dependencies) {
    this.module = module;
    this.builder = builder;
    this.dependencies = dependencies;
  }

  public static WelcomeScreenPresenterFactory create(
      WelcomeScreenComponentFactory module,
      Provider<WelcomeScreenComponent.Builder> builder,
      Provider<WelcomeScreenDependencies> dependencies) {
    return new WelcomeScreenPresenterFactory(module, builder, dependencies);
  }

  public static WelcomeScreenComponent providePresenter(
      WelcomeScreenComponentFactory module,
      WelcomeScreenComponent.Builder builder,
      WelcomeScreenDependencies dependencies) {
    // A null component from buildComponent throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.buildComponent(builder, dependencies));
  }

  @Override
  public WelcomeScreenComponent get() {
    // Both providers are read on every call, and the module builds a component each time. This
    // class keeps no component between calls.
    return providePresenter(module, builder.get(), dependencies.get());
  }
}
