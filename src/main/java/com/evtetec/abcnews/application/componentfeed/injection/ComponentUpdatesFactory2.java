package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.abcnews.application.componentfeed.FastcastHintsComponentUpdateDeserializer;
import com.evtetec.abcnews.blog.layout.BlogPushUpdateHandler;
import com.evtetec.componentfeed.viewmodel.repository.componentupdates.ComponentUpdateSubscriber;
import com.evtetec.fastcast.FastCastClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the ComponentUpdateSubscriber that joins the FastCastClient with two handlers: the blog
 * push handler from BlogLayoutFactory and the hints deserializer from
 * FastcastHintsDeserializerFactory. Resolving this binding also resolves both of those.
 */
public final class ComponentUpdatesFactory2 implements Factory<ComponentUpdateSubscriber> {
  private final ComponentUpdatesInjectionModule module;

  private final Provider<FastCastClient> fastCastClientProvider;

  private final Provider<BlogPushUpdateHandler> blogPushUpdateHandlerProvider;

  private final Provider<FastcastHintsComponentUpdateDeserializer> fastcastHintsComponentUpdateDeserializerProvider;

  public ComponentUpdatesFactory2(ComponentUpdatesInjectionModule module,
      Provider<FastCastClient> fastCastClientProvider,
      Provider<BlogPushUpdateHandler> blogPushUpdateHandlerProvider,
      Provider<FastcastHintsComponentUpdateDeserializer> fastcastHintsComponentUpdateDeserializerProvider) {
    this.module = module;
    this.fastCastClientProvider = fastCastClientProvider;
    this.blogPushUpdateHandlerProvider = blogPushUpdateHandlerProvider;
    this.fastcastHintsComponentUpdateDeserializerProvider = fastcastHintsComponentUpdateDeserializerProvider;
  }

  @Override
  public ComponentUpdateSubscriber get() {
    // Each call resolves all three inputs again, in this order: client, blog handler,
    // deserializer. An exception from one stops the rest.
    return provideComponentUpdates(module, fastCastClientProvider.get(), blogPushUpdateHandlerProvider.get(), fastcastHintsComponentUpdateDeserializerProvider.get());
  }

  public static ComponentUpdateSubscriber provideComponentUpdates(
      ComponentUpdatesInjectionModule module, FastCastClient fastCastClient,
      BlogPushUpdateHandler blogPushUpdateHandler,
      FastcastHintsComponentUpdateDeserializer fastcastHintsComponentUpdateDeserializer) {
    return Preconditions.checkNotNullFromProvides(module.createComponentUpdatesRepository(fastCastClient, blogPushUpdateHandler, fastcastHintsComponentUpdateDeserializer));
  }
}
