/*
 * Creates the EntityLayoutApi from a RetrofitClient via the ApiServiceModule. The class is
 * abstract, so only the static method is called; a null API throws NullPointerException.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.api.unison.entity.layout.EntityLayoutApi;
import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class EntityLayoutApiFactory implements Factory<EntityLayoutApi> {
  public static EntityLayoutApi provideEntityLayoutApi(ApiServiceModule instance,
      RetrofitClient networkClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideEntityLayoutApi(networkClient));
  }
}
