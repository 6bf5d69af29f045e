/*
 * Exposes a fragment of concrete type T under the wider MviMenuFragment<?> type by passing it
 * through MviFragmentWrapper.asMviFragment. get() resolves the T provider and calls the static
 * provideBaseState, which throws NullPointerException on a null result.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.mvi.MviMenuFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * T is bound to the concrete fragment class while the supplied type is the wildcard form, so
 * consumers of the result need not know T.
 */
public final class BaseProviderFactory<T extends MviMenuFragment<?>>
    implements Factory<MviMenuFragment<?>> {
  private final MviFragmentWrapper<T> module;

  private final Provider<T> fragmentProvider;

  public BaseProviderFactory(MviFragmentWrapper<T> module, Provider<T> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MviMenuFragment<?> get() {
    return provideBaseState(module, fragmentProvider.get());
  }

  public static <T extends MviMenuFragment<?>> BaseProviderFactory<T> create(
      MviFragmentWrapper<T> module, Provider<T> fragmentProvider) {
    return new BaseProviderFactory<T>(module, fragmentProvider);
  }

  public static <T extends MviMenuFragment<?>> MviMenuFragment<?> provideBaseState(
      MviFragmentWrapper<T> instance, T fragment) {
    return Preconditions.checkNotNullFromProvides(instance.asMviFragment(fragment));
  }
}
