/*
 * Binds SideEffectHandler to the router that FullscreenPlayerInjection.createRouter builds from a
 * NavigationSubcomponent2 and a ShareLauncher. Both inputs are resolved on each get(), navigation
 * first, and are passed straight to the module.
 */
package com.evtetec.abcnews.fullscreenplayer.injection.activity;

import com.evtetec.abcnews.application.injection.NavigationSubcomponent2;
import com.evtetec.helper.activity.ShareLauncher;
import com.evtetec.mvi.SideEffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlayerHelperProvider implements Factory<SideEffectHandler> {
  private final FullscreenPlayerInjection module;

  /**
   * Supplies the navigation subcomponent that createRouter receives as its first argument.
   */
  private final Provider<NavigationSubcomponent2> navigatorSubcomponentProvider;

  /**
   * Supplies the ShareLauncher that createRouter receives as its second argument.
   */
  private final Provider<ShareLauncher> helperProvider;

  public PlayerHelperProvider(FullscreenPlayerInjection module,
      Provider<NavigationSubcomponent2> navigatorSubcomponentProvider,
      Provider<ShareLauncher> helperProvider) {
    this.module = module;
    this.navigatorSubcomponentProvider = navigatorSubcomponentProvider;
    this.helperProvider = helperProvider;
  }

  public static PlayerHelperProvider create(FullscreenPlayerInjection module,
      Provider<NavigationSubcomponent2> navigatorSubcomponentProvider,
      Provider<ShareLauncher> helperProvider) {
    return new PlayerHelperProvider(module, navigatorSubcomponentProvider, helperProvider);
  }

  public static SideEffectHandler provideRouter(FullscreenPlayerInjection instance,
      NavigationSubcomponent2 navigation, ShareLauncher helper) {
    // If createRouter returns null, checkNotNullFromProvides throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createRouter(navigation, helper));
  }

  @Override
  public SideEffectHandler get() {
    return provideRouter(module, navigatorSubcomponentProvider.get(), helperProvider.get());
  }
}
