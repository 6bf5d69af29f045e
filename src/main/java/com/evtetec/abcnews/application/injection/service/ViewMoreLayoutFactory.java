/*
 * Builds the ViewMoreLayoutSource from ApiServiceModule using only an EntityLayoutApi. The API is
 * resolved from its provider on each get() and passed through the static provideViewMoreLayout.
 * Unlike TopicLayoutFactory and LayoutEntityFactory, it needs no configuration and no settings
 * list.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.abcnews.viewmore.layout.ViewMoreLayoutSource;
import com.evtetec.api.unison.entity.layout.EntityLayoutApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewMoreLayoutFactory implements Factory<ViewMoreLayoutSource> {
  private final ApiServiceModule instance;

  private final Provider<EntityLayoutApi> layoutApiProvider;

  public ViewMoreLayoutFactory(ApiServiceModule instance, Provider<EntityLayoutApi> layoutApiProvider) {
    this.instance = instance;
    this.layoutApiProvider = layoutApiProvider;
  }

  @Override
  public ViewMoreLayoutSource get() {
    return provideViewMoreLayout(instance, layoutApiProvider.get());
  }

  public static ViewMoreLayoutSource provideViewMoreLayout(
      ApiServiceModule instance, EntityLayoutApi layoutApi) {
    // A null source from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideViewMoreLayout(layoutApi));
  }
}
