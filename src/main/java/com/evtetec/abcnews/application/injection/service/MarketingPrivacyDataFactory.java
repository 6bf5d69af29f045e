/*
 * Produces the OneTrustConfiguration from OneTrustModule using the Android Application and a
 * StringHelper. get() resolves both providers in that order and calls the static
 * provideMarketingPrivacyData, which makes the module call and rejects null. create() wraps the
 * constructor. MarketingPrivacyFactory2 takes this configuration type as its input.
 */
package com.evtetec.abcnews.application.injection.service;

import android.app.Application;

import com.evtetec.helper.app.StringHelper;
import com.evtetec.libmarketingprivacy.data.OneTrustConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MarketingPrivacyDataFactory implements Factory<OneTrustConfiguration> {
  private final OneTrustModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Supplies the StringHelper, which is passed to the module as its second argument.
   */
  private final Provider<StringHelper> appHelperProvider;

  public MarketingPrivacyDataFactory(
      OneTrustModule module,
      Provider<Application> applicationProvider,
      Provider<StringHelper> appHelperProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.appHelperProvider = appHelperProvider;
  }

  @Override
  public OneTrustConfiguration get() {
    return provideMarketingPrivacyData(module, applicationProvider.get(), appHelperProvider.get());
  }

  public static MarketingPrivacyDataFactory create(
      OneTrustModule module,
      Provider<Application> applicationProvider,
      Provider<StringHelper> appHelperProvider) {
    return new MarketingPrivacyDataFactory(module, applicationProvider, appHelperProvider);
  }

  public static OneTrustConfiguration provideMarketingPrivacyData(
      OneTrustModule instance, Application application, StringHelper helper) {
    // A null configuration from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideOneTrustConfiguration(application, helper));
  }
}
