/*
 * Dagger factory that builds the ViewMenuResultFactory by passing an EventChainNode from
 * courierProvider to ViewMenuViewModelModule.provideResultFactory. The node is fetched on every
 * get(), and provideInstance rejects a null result.
 */
package com.evtetec.viewMenu.injection;

import com.evtetec.courier.EventChainNode;
import com.evtetec.viewMenu.viewmodel.ViewMenuResultFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewMenuResultFactoryFactory implements Factory<ViewMenuResultFactory> {
  private final ViewMenuViewModelModule module;

  /**
   * Any EventChainNode binding visible to this graph satisfies it; this package has two factories
   * that produce that type.
   */
  private final Provider<EventChainNode> courierProvider;

  public ViewMenuResultFactoryFactory(ViewMenuViewModelModule module,
      Provider<EventChainNode> courierProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
  }

  @Override
  public ViewMenuResultFactory get() {
    return provideInstance(module, courierProvider.get());
  }

  public static ViewMenuResultFactory provideInstance(ViewMenuViewModelModule module,
      EventChainNode courier) {
    // A null result factory throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideResultFactory(courier));
  }

  public static ViewMenuResultFactoryFactory create(ViewMenuViewModelModule module,
      Provider<EventChainNode> courierProvider) {
    return new ViewMenuResultFactoryFactory(module, courierProvider);
  }
}
