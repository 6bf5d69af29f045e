/*
 * Creates the WelcomeScreenActionProcessor from SharedPreferences, a OneIdRepository and a
 * TokenProvider through WelcomeScreenViewModelModule.createResultFactory. Those three types are
 * the ones SharedPreferencesFactory, OneIdFactory and TokenStoreFactory expose from
 * WelcomeScreenDependencies. The processor reaches WelcomeScreenViewModelFactory as a Provider.
 */
package com.evtetec.abcnews.welcomescreen.injection;

import android.content.SharedPreferences;

import com.evtetec.abcnews.welcomescreen.viewmodel.WelcomeScreenActionProcessor;
import com.evtetec.identity.oneid.OneIdRepository;
import com.evtetec.identity.token.TokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WelcomeScreenSessionViewModelFactory
    implements Factory<WelcomeScreenActionProcessor> {
  private final WelcomeScreenViewModelModule module;

  /**
   * The three inputs are providers, so preferences, identity repository and token source are only
   * looked up when get() runs.
   */
  private final Provider<SharedPreferences> sharedPreferences;

  private final Provider<OneIdRepository> oneIdRepository;

  private final Provider<TokenProvider> tokenProvider;

  public WelcomeScreenSessionViewModelFactory(
      WelcomeScreenViewModelModule module,
      Provider<SharedPreferences> sharedPreferences,
      Provider<OneIdRepository> oneIdRepository,
      Provider<TokenProvider> tokenProvider) {
    this.module = module;
    this.sharedPreferences = sharedPreferences;
    this.oneIdRepository = oneIdRepository;
    this.tokenProvider = tokenProvider;
  }

  public static WelcomeScreenSessionViewModelFactory create(
      WelcomeScreenViewModelModule module,
      Provider<SharedPreferences> sharedPreferences,
      Provider<OneIdRepository> oneIdRepository,
      Provider<TokenProvider> tokenProvider) {
    return new WelcomeScreenSessionViewModelFactory(
        module, sharedPreferences, oneIdRepository, tokenProvider);
  }

  public static WelcomeScreenActionProcessor provideSessionViewModel(
      WelcomeScreenViewModelModule module,
      SharedPreferences sharedPreferences,
      OneIdRepository oneIdRepository,
      TokenProvider tokenProvider) {
    // A null processor from createResultFactory throws NullPointerException here and is never
    // injected.
    return Preconditions.checkNotNullFromProvides(
        module.createResultFactory(sharedPreferences, oneIdRepository, tokenProvider));
  }

  @Override
  public WelcomeScreenActionProcessor get() {
    // All three providers are read on every call, in the order preferences, OneId repository,
    // token provider. If one throws, createResultFactory is skipped. This class keeps no processor
    // between calls.
    return provideSessionViewModel(
        module, sharedPreferences.get(), oneIdRepository.get(), tokenProvider.get());
  }
}
