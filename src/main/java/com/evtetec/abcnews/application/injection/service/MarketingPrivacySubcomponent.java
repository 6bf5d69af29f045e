package com.evtetec.abcnews.application.injection.service;

import com.evtetec.libmarketingprivacy.MarketingPrivacyActivity;

import dagger.android.AndroidInjector;

/**
 * Injects a MarketingPrivacyActivity. The nested Factory creates the injector for each activity
 * instance.
 */
public interface MarketingPrivacySubcomponent extends AndroidInjector<MarketingPrivacyActivity> {
  interface Factory extends AndroidInjector.Factory<MarketingPrivacyActivity> { }
}
