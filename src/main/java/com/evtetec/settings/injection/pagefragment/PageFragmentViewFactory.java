/*
 * Turns a String key into a PageIntent through PageFragmentBindingsModule.createOpenPageAction.
 * The key is fetched from its provider each time get() runs.
 */
package com.evtetec.settings.injection.pagefragment;

import com.evtetec.settings.view.pagefragment.PageIntent;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PageFragmentViewFactory implements Factory<PageIntent> {
  private final PageFragmentBindingsModule module;

  /**
   * Any Provider<String> fits here; the key is whatever this provider yields.
   */
  private final Provider<String> keyProvider;

  public PageFragmentViewFactory(PageFragmentBindingsModule module, Provider<String> keyProvider) {
    this.module = module;
    this.keyProvider = keyProvider;
  }

  public static PageFragmentViewFactory create(PageFragmentBindingsModule module,
      Provider<String> keyProvider) {
    return new PageFragmentViewFactory(module, keyProvider);
  }

  /**
   * For a key k this returns createOpenPageAction(k) unchanged. If that result is null,
   * checkNotNullFromProvides throws a NullPointerException.
   */
  public static PageIntent providePageFragmentView(PageFragmentBindingsModule module, String key) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createOpenPageAction(key));
  }

  @Override
  public PageIntent get() {
    return providePageFragmentView(module, keyProvider.get());
  }
}
