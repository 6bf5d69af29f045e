/*
 * Turns a RetrofitClient into a ComponentFeedApi through ComponentFeedRepositoryModule. The class
 * is abstract and holds no state, so callers use the static method directly.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.api.unison.component.ComponentFeedApi;
import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ComponentFeedApiFactory implements Factory<ComponentFeedApi> {
  public static ComponentFeedApi provideComponentFeedApi(ComponentFeedRepositoryModule instance,
      RetrofitClient retrofitClient) {
    // A null result from the module throws instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideComponentFeedApi(retrofitClient));
  }
}
