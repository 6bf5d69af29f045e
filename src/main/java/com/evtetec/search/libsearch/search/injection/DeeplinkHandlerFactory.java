/*
 * Builds the SideEffectHandler for search by combining a DeepLinkRouter, an EntitlementProvider
 * and a SportNavigator through SearchModule.createRouter. The constructor only stores the three
 * providers. get() resolves them in argument order (router, then entitlement, then navigator) and
 * passes the values to the static provideDeeplinkHandler. That method can be used directly when
 * the three values are already at hand, and it throws NullPointerException through
 * checkNotNullFromProvides if createRouter returns null.
 */
package com.evtetec.search.libsearch.search.injection;

import com.evtetec.libdeeplink.execution.DeepLinkRouter;
import com.evtetec.mvi.SideEffectHandler;
import com.evtetec.entitlement.EntitlementProvider;
import com.evtetec.navigation.SportNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeeplinkHandlerFactory implements Factory<SideEffectHandler> {
  private final SearchModule module;

  private final Provider<DeepLinkRouter> deeplinkExecutor;

  /**
   * Because of the wildcard type parameter, any EntitlementProvider parameterization can be bound
   * here; this factory only passes it through.
   */
  private final Provider<EntitlementProvider<?>> entitlement;

  private final Provider<SportNavigator> navigator;

  public DeeplinkHandlerFactory(SearchModule module, Provider<DeepLinkRouter> deeplinkExecutor,
      Provider<EntitlementProvider<?>> entitlement, Provider<SportNavigator> navigator) {
    this.module = module;
    this.deeplinkExecutor = deeplinkExecutor;
    this.entitlement = entitlement;
    this.navigator = navigator;
  }

  @Override
  public SideEffectHandler get() {
    return provideDeeplinkHandler(module, deeplinkExecutor.get(), entitlement.get(), navigator.get());
  }

  public static DeeplinkHandlerFactory create(SearchModule module,
      Provider<DeepLinkRouter> deeplinkExecutor, Provider<EntitlementProvider<?>> entitlement,
      Provider<SportNavigator> navigator) {
    return new DeeplinkHandlerFactory(module, deeplinkExecutor, entitlement, navigator);
  }

  public static SideEffectHandler provideDeeplinkHandler(SearchModule instance,
      DeepLinkRouter deeplinkExecutor, EntitlementProvider<?> entitlement,
      SportNavigator navigator) {
    return Preconditions.checkNotNullFromProvides(instance.createRouter(deeplinkExecutor, entitlement, navigator));
  }
}
