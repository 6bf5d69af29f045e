/*
 * Produces the SideEffectHandler by passing three navigators to
 * WelcomeScreenInjector.provideRouter. Their types match the bindings made by
 * NavControllerFactory, NavigatorFactory and NavHostFactory, which read them from
 * WelcomeScreenDependencies. get() resolves the three providers and calls the static
 * provideReducer.
 */
package com.evtetec.abcnews.welcomescreen.injection;

import com.evtetec.mvi.SideEffectHandler;
import com.evtetec.navigation.CollectionNavigator;
import com.evtetec.navigation.LoginNavigator;
import com.evtetec.navigation.MovieNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WelcomeScreenReducerFactory implements Factory<SideEffectHandler> {
  private final WelcomeScreenInjector module;

  /**
   * Each navigator is held as a Provider, so it is not looked up until get() runs.
   */
  private final Provider<CollectionNavigator> collectionNavigator;

  private final Provider<LoginNavigator> loginNavigator;

  private final Provider<MovieNavigator> movieNavigator;

  public WelcomeScreenReducerFactory(
      WelcomeScreenInjector module,
      Provider<CollectionNavigator> collectionNavigator,
      Provider<LoginNavigator> loginNavigator,
      Provider<MovieNavigator> movieNavigator) {
    this.module = module;
    this.collectionNavigator = collectionNavigator;
    this.loginNavigator = loginNavigator;
    this.movieNavigator = movieNavigator;
  }

  public static WelcomeScreenReducerFactory create(
      WelcomeScreenInjector module,
      Provider<CollectionNavigator> collectionNavigator,
      Provider<LoginNavigator> loginNavigator,
      Provider<MovieNavigator> movieNavigator) {
    return new WelcomeScreenReducerFactory(
        module, collectionNavigator, loginNavigator, movieNavigator);
  }

  public static SideEffectHandler provideReducer(
      WelcomeScreenInjector module,
      CollectionNavigator collectionNavigator,
      LoginNavigator loginNavigator,
      MovieNavigator movieNavigator) {
    // The three navigator types are distinct, so passing them in the wrong order to provideRouter
    // will not compile. A null router throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(
        module.provideRouter(collectionNavigator, loginNavigator, movieNavigator));
  }

  @Override
  public SideEffectHandler get() {
    // Java evaluates the arguments left to right. The collection navigator is fetched first, then
    // the login navigator, then the movie navigator. If any provider throws, provideRouter is not
    // called.
    return provideReducer(
        module, collectionNavigator.get(), loginNavigator.get(), movieNavigator.get());
  }
}
