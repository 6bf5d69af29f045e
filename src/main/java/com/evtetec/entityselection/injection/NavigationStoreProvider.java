/*
 * Builds a SideEffectHandler from a CollectionNavigator. get() resolves the navigator first, then
 * hands it to EntitySelectionProvidersModule.createRouter and returns the result, which is checked
 * for null.
 */
package com.evtetec.entityselection.injection;

import com.evtetec.mvi.SideEffectHandler;
import com.evtetec.navigation.CollectionNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NavigationStoreProvider implements Factory<SideEffectHandler> {
  private final EntitySelectionProvidersModule module;

  /**
   * CollectionNavigator is the type NavigatorProvider returns from getHomeNavigator.
   */
  private final Provider<CollectionNavigator> navigatorProvider;

  public NavigationStoreProvider(EntitySelectionProvidersModule module,
      Provider<CollectionNavigator> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public SideEffectHandler get() {
    // The navigator is fetched on each call, so every handler is built around whatever
    // navigatorProvider yields at that moment.
    return proxyProvideNavigationStore(module, navigatorProvider.get());
  }

  public static NavigationStoreProvider create(EntitySelectionProvidersModule module,
      Provider<CollectionNavigator> navigatorProvider) {
    return new NavigationStoreProvider(module, navigatorProvider);
  }

  public static SideEffectHandler proxyProvideNavigationStore(
      EntitySelectionProvidersModule instance, CollectionNavigator navigator) {
    return Preconditions.checkNotNullFromProvides(instance.createRouter(navigator));
  }
}
