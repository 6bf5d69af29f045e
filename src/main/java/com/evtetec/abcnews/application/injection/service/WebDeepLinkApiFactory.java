/*
 * Creates the WebDeepLinkApi from a RetrofitClient through WebDeepLinkModule. The class is
 * abstract, so only the static method is called; a null API throws NullPointerException.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.api.unison.WebDeepLinkApi;
import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class WebDeepLinkApiFactory implements Factory<WebDeepLinkApi> {
  public static WebDeepLinkApi provideWebDeepLinkApi(WebDeepLinkModule instance,
      RetrofitClient networkClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideWebDeepLinkApi(networkClient));
  }
}
