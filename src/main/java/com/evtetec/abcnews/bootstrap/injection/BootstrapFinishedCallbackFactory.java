package com.evtetec.abcnews.bootstrap.injection;

import com.evtetec.abcnews.application.injection.NavigationSubcomponent2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BootstrapFinishedCallbackFactory implements Factory<Function0<Unit>> {
  private final BootstrapModule module;

  private final Provider<NavigationSubcomponent2> appConfigProvider;

  public BootstrapFinishedCallbackFactory(BootstrapModule module,
      Provider<NavigationSubcomponent2> appConfigProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
  }

  public static BootstrapFinishedCallbackFactory create(BootstrapModule module,
      Provider<NavigationSubcomponent2> appConfigProvider) {
    return new BootstrapFinishedCallbackFactory(module, appConfigProvider);
  }

  public static Function0<Unit> provideBootstrapFinishedCallback(BootstrapModule module,
      NavigationSubcomponent2 appConfig) {
    return Preconditions.checkNotNullFromProvides(module.provideDefaultNavigation(appConfig));
  }

  @Override
  public Function0<Unit> get() {
    return provideBootstrapFinishedCallback(module, appConfigProvider.get());
  }
}
