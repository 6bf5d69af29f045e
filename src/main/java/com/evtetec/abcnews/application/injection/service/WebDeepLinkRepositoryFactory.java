/*
 * Builds the WebDeepLinkServiceConfiguration from the WebDeepLinkApi and the configuration
 * component via WebDeepLinkModule's provideWebDeepLinkRepository. The API input is the type
 * WebDeepLinkApiFactory returns, and a null result throws NullPointerException.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.api.unison.WebDeepLinkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class WebDeepLinkRepositoryFactory implements Factory<WebDeepLinkServiceConfiguration> {
  public static WebDeepLinkServiceConfiguration provideWebDeepLinkRepository(
      WebDeepLinkModule instance, WebDeepLinkApi webDeepLinkApi,
      ConfigurationComponent layoutContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideWebDeepLinkRepository(webDeepLinkApi, layoutContext));
  }
}
