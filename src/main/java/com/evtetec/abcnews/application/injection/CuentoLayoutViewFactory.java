/*
 * Supplies a LayoutUriBuilder made by LocalServiceModule.provideLayoutUriBuilder from a
 * StringHelper fetched at get() time. Wiring goes through create or the constructor, and the
 * static proxy calls the module directly with a helper already in hand.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.cuento.entity.layout.view.LayoutUriBuilder;
import com.evtetec.helper.app.StringHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CuentoLayoutViewFactory implements Factory<LayoutUriBuilder> {
  private final LocalServiceModule module;

  private final Provider<StringHelper> stringHelperProvider;

  public CuentoLayoutViewFactory(LocalServiceModule module, Provider<StringHelper> stringHelperProvider) {
    this.module = module;
    this.stringHelperProvider = stringHelperProvider;
  }

  public static CuentoLayoutViewFactory create(LocalServiceModule module,
      Provider<StringHelper> stringHelperProvider) {
    return new CuentoLayoutViewFactory(module, stringHelperProvider);
  }

  public static LayoutUriBuilder proxyProvideLayoutUriBuilder(LocalServiceModule instance,
          StringHelper stringHelper) {
    // Throws NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideLayoutUriBuilder(stringHelper));
  }

  @Override
  public LayoutUriBuilder get() {
    // A StringHelper is requested from the provider on every call.
    return proxyProvideLayoutUriBuilder(module, stringHelperProvider.get());
  }
}
