/*
 * Builds the MarketingPrivacyService from the OneTrustConfiguration and an EventChainNode source
 * through OneTrustModule.provideOneTrustManager. The configuration is resolved at get() time. The
 * EventChainNode provider, however, is handed on unresolved, so the module receives a way to
 * obtain the courier rather than an instance. create() wraps the constructor.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.courier.EventChainNode;
import com.evtetec.libmarketingprivacy.MarketingPrivacyService;
import com.evtetec.libmarketingprivacy.data.OneTrustConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MarketingPrivacyFactory2 implements Factory<MarketingPrivacyService> {
  private final OneTrustModule module;

  private final Provider<OneTrustConfiguration> dataProvider;

  private final Provider<EventChainNode> courierProvider;

  public MarketingPrivacyFactory2(
      OneTrustModule module,
      Provider<OneTrustConfiguration> dataProvider,
      Provider<EventChainNode> courierProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.courierProvider = courierProvider;
  }

  @Override
  public MarketingPrivacyService get() {
    // Only dataProvider is called here. courierProvider is passed as is, which leaves any call to
    // its get() to the module.
    return provideMarketingPrivacy(module, dataProvider.get(), courierProvider);
  }

  public static MarketingPrivacyFactory2 create(
      OneTrustModule module,
      Provider<OneTrustConfiguration> dataProvider,
      Provider<EventChainNode> courierProvider) {
    return new MarketingPrivacyFactory2(module, dataProvider, courierProvider);
  }

  public static MarketingPrivacyService provideMarketingPrivacy(
      OneTrustModule instance,
      OneTrustConfiguration data,
      Provider<EventChainNode> courierProvider) {
    // A null service from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOneTrustManager(data, courierProvider));
  }
}
