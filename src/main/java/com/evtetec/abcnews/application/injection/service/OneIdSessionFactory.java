/*
 * Creates the OneIdRepository by passing the Application and a OneIdConfig to OneIdModule's
 * provideOneIdClient. The config has the type OneIdFactory returns, so the session depends on the
 * debug environment settings and client id behind it. get() resolves both providers on each call.
 */
package com.evtetec.abcnews.application.injection.service;

import android.app.Application;

import com.evtetec.identity.oneid.OneIdConfig;
import com.evtetec.identity.oneid.OneIdRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OneIdSessionFactory implements Factory<OneIdRepository> {
  private final OneIdModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Resolving this provider runs whatever builds the OneIdConfig.
   */
  private final Provider<OneIdConfig> oneIdProvider;

  public OneIdSessionFactory(OneIdModule module, Provider<Application> applicationProvider,
      Provider<OneIdConfig> oneIdProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.oneIdProvider = oneIdProvider;
  }

  @Override
  public OneIdRepository get() {
    return provideOneIdSession(module, applicationProvider.get(), oneIdProvider.get());
  }

  public static OneIdSessionFactory create(OneIdModule module,
      Provider<Application> applicationProvider, Provider<OneIdConfig> oneIdProvider) {
    return new OneIdSessionFactory(module, applicationProvider, oneIdProvider);
  }

  /**
   * The names differ from the module method it calls; a null repository throws
   * NullPointerException.
   */
  public static OneIdRepository provideOneIdSession(OneIdModule instance,
      Application application, OneIdConfig oneId) {
    return Preconditions.checkNotNullFromProvides(instance.provideOneIdClient(application, oneId));
  }
}
