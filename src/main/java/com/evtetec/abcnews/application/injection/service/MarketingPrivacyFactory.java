/*
 * Static-only helper that gathers MarketingPrivacyDependencies from the ServiceSubcomponent and
 * AppSubcomponent through MarketingPrivacyModule.provideMarketingPrivacy, throwing
 * NullPointerException if the module returns null; the abstract class cannot itself be
 * instantiated.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class MarketingPrivacyFactory implements Factory<com.evtetec.libmarketingprivacy.injection.MarketingPrivacyDependencies> {
  public static com.evtetec.libmarketingprivacy.injection.MarketingPrivacyDependencies provideMarketingPrivacy(MarketingPrivacyModule instance,
      ServiceSubcomponent service, AppSubcomponent app) {
    return Preconditions.checkNotNullFromProvides(instance.provideMarketingPrivacy(service, app));
  }
}
