/*
 * Builds the ComponentUpdateSubscriber from ServiceSubcomponent through
 * ArticleComponentUpdatesModule, fetching the ServiceSubcomponent from its Provider only when
 * get() runs.
 */
package com.evtetec.abcnews.article.layout;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.componentfeed.viewmodel.repository.componentupdates.ComponentUpdateSubscriber;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComponentUpdatesFactory implements Factory<ComponentUpdateSubscriber> {
  private final ArticleComponentUpdatesModule module;

  /**
   * Stored as a Provider, so constructing this factory triggers no ServiceSubcomponent lookup.
   */
  private final Provider<ServiceSubcomponent> applicationProvider;

  public ComponentUpdatesFactory(final ArticleComponentUpdatesModule module,
      final Provider<ServiceSubcomponent> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ComponentUpdateSubscriber get() {
    // No caching here: two calls to get() give two module calls.
    return provideComponentUpdates(module, applicationProvider.get());
  }

  public static ComponentUpdatesFactory create(final ArticleComponentUpdatesModule module,
      final Provider<ServiceSubcomponent> applicationProvider) {
    return new ComponentUpdatesFactory(module, applicationProvider);
  }

  public static ComponentUpdateSubscriber provideComponentUpdates(
      final ArticleComponentUpdatesModule instance, final ServiceSubcomponent applicationProvider) {
    // The module method shares this method's name, provideComponentUpdates, but is an instance
    // call on the module; checkNotNullFromProvides rejects a null result with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideComponentUpdates(applicationProvider));
  }
}
