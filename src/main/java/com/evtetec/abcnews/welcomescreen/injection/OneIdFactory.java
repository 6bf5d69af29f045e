/*
 * Forwards WelcomeScreenDependencies.getOneIdRepository as the OneIdRepository binding. get() and
 * the static provideOneId both end in that getter, which is wrapped in a not-null check that
 * throws when the dependencies hold null.
 */
package com.evtetec.abcnews.welcomescreen.injection;

import com.evtetec.identity.oneid.OneIdRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OneIdFactory implements Factory<OneIdRepository> {
  private final WelcomeScreenDependencies module;

  public OneIdFactory(WelcomeScreenDependencies module) {
    this.module = module;
  }

  public static OneIdFactory create(WelcomeScreenDependencies module) {
    return new OneIdFactory(module);
  }

  public static OneIdRepository provideOneId(WelcomeScreenDependencies module) {
    return Preconditions.checkNotNullFromProvides(module.getOneIdRepository());
  }

  @Override
  public OneIdRepository get() {
    return provideOneId(module);
  }
}
