/*
 * Builds a SearchResultFactory by passing four inputs, each from its own Provider, into
 * EntityModule.provideResultFactory. The inputs are a pagination item count, a ContentService, a
 * FeatureContext builder and an EventChainNode. Each get fetches all four afresh and passes them
 * in declaration order. The module assembles the result, and this class rejects a null return.
 */
package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.courier.EventChainNode;
import com.evtetec.model.ContentService;
import com.evtetec.model.core.FeatureContext;
import com.evtetec.search.libsearch.entity.viewModel.SearchResultFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelStateFactory implements Factory<SearchResultFactory> {
  private final EntityModule module;

  /**
   * Its Integer is unboxed to int in get, so a null value would throw NullPointerException before
   * the module is called.
   */
  private final Provider<Integer> paginationItemCountProvider;

  /**
   * Supplies the service the result factory reads from; in this package it can be wired to
   * ModelFactory.
   */
  private final Provider<ContentService> contentServiceProvider;

  /**
   * Asked for a builder on each get, so sharing between results depends on this provider.
   */
  private final Provider<FeatureContext.Builder> featureContextBuilderProvider;

  /**
   * Supplies the EventChainNode; in this package it can be wired to CourierFactory.
   */
  private final Provider<EventChainNode> courierProvider;

  public ViewModelStateFactory(EntityModule module,
      Provider<Integer> paginationItemCountProvider,
      Provider<ContentService> contentServiceProvider,
      Provider<FeatureContext.Builder> featureContextBuilderProvider,
      Provider<EventChainNode> courierProvider) {
    this.module = module;
    this.paginationItemCountProvider = paginationItemCountProvider;
    this.contentServiceProvider = contentServiceProvider;
    this.featureContextBuilderProvider = featureContextBuilderProvider;
    this.courierProvider = courierProvider;
  }

  public static ViewModelStateFactory create(EntityModule module,
      Provider<Integer> paginationItemCountProvider,
      Provider<ContentService> contentServiceProvider,
      Provider<FeatureContext.Builder> featureContextBuilderProvider,
      Provider<EventChainNode> courierProvider) {
    return new ViewModelStateFactory(module, paginationItemCountProvider, contentServiceProvider, featureContextBuilderProvider, courierProvider);
  }

  /**
   * Proxies {@link EntityModule#provideResultFactory(int, ContentService, FeatureContext.Builder, EventChainNode)}.
   */
  public static SearchResultFactory provideViewModelState(EntityModule instance,
      int paginationItemCount, ContentService contentService,
      FeatureContext.Builder featureContextBuilder, EventChainNode courier) {
    // Throws NullPointerException if provideResultFactory returns null, so get never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideResultFactory(paginationItemCount, contentService, featureContextBuilder, courier));
  }

  @Override
  public SearchResultFactory get() {
    // Providers are called left to right: count, service, builder, courier. If one throws, the
    // later ones are never asked and the module is not called.
    return provideViewModelState(module, paginationItemCountProvider.get(), contentServiceProvider.get(), featureContextBuilderProvider.get(), courierProvider.get());
  }
}
