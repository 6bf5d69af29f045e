/*
 * Wraps the page's PageFragmentView in an EventHandler through
 * PageFragmentBindingsModule.createEventHandler. The view provider is asked on each get().
 */
package com.evtetec.settings.injection.pagefragment;

import com.evtetec.mvi.relay.EventHandler;
import com.evtetec.settings.view.pagefragment.PageFragmentView;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RelayFactory implements Factory<EventHandler> {
  private final PageFragmentBindingsModule module;

  private final Provider<PageFragmentView> viewProvider;

  public RelayFactory(PageFragmentBindingsModule module, Provider<PageFragmentView> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  /**
   * The view passed in comes from viewProvider and has the same PageFragmentView type that
   * PageFragmentPresenterFactory builds. A null handler throws a NullPointerException.
   */
  public static EventHandler provideRelay(PageFragmentBindingsModule module, PageFragmentView view) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createEventHandler(view));
  }

  @Override
  public EventHandler get() {
    return provideRelay(module, viewProvider.get());
  }
}
