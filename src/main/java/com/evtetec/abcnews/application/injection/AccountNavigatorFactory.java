package com.evtetec.abcnews.application.injection;

import com.evtetec.navigation.AccountNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This is the factory that creates {@link AccountNavigator} instances
 * based on information provided by the {@link NavigationModule2} module.
 */
public final class AccountNavigatorFactory implements Factory<AccountNavigator> {
  private final NavigationModule2 module;

  public AccountNavigatorFactory(NavigationModule2 module) {
    this.module = module;
  }

  @Override
  public AccountNavigator get() {
    // Each call goes to the module. No dependency is resolved, so the result is whatever the
    // module returns for that call.
    return proxyProvideAccountNavigator(module);
  }

  public static AccountNavigator proxyProvideAccountNavigator(NavigationModule2 instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountNavigator());
  }
}
