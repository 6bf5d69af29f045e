/*
 * Declares the Dagger Android subcomponent that injects a MarketingPrivacyActivity using
 * MarketingPrivacyModule; its nested Factory creates an injector for each activity instance.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.libmarketingprivacy.MarketingPrivacyActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = MarketingPrivacyModule.class)
public interface MarketingPrivacySubcomponent extends AndroidInjector<MarketingPrivacyActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<MarketingPrivacyActivity> { }
}
