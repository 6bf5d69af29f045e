/*
 * Builds an intent stream from a ViewModelStoreOwner plus an initial and a reconnect intent by
 * calling InitialAndReconnectStreamFactory.createStream. get() gathers the three inputs and passes
 * them to the static provideObservable, which throws NullPointerException on a null stream.
 * create() is the static constructor that takes the module and the three providers.
 */
package com.evtetec.dependencyinjection;

import androidx.lifecycle.ViewModelStoreOwner;

import com.evtetec.mvi.MviIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class SharedObservableFactory<I extends MviIntent>
    implements Factory<Observable<I>> {
  private final InitialAndReconnectStreamFactory<I> module;

  private final Provider<ViewModelStoreOwner> ownerProvider;

  /**
   * Provides the intent passed as createStream's second argument.
   */
  private final Provider<I> initialIntentProvider;

  /**
   * Provides the third argument. Both fields share the type Provider<I>, so swapping them in the
   * constructor still compiles but passes each intent in the other's role.
   */
  private final Provider<I> reconnectIntentProvider;

  public SharedObservableFactory(InitialAndReconnectStreamFactory<I> module,
      Provider<ViewModelStoreOwner> ownerProvider, Provider<I> initialIntentProvider, Provider<I> reconnectIntentProvider) {
    this.module = module;
    this.ownerProvider = ownerProvider;
    this.initialIntentProvider = initialIntentProvider;
    this.reconnectIntentProvider = reconnectIntentProvider;
  }

  @Override
  public Observable<I> get() {
    // The owner, initial and reconnect intent providers are called in that order on every get(). The two
    // intent providers are separate, so the two intents can differ.
    return provideObservable(module, ownerProvider.get(), initialIntentProvider.get(),
        reconnectIntentProvider.get());
  }

  public static <I extends MviIntent> SharedObservableFactory<I> create(
      InitialAndReconnectStreamFactory<I> module, Provider<ViewModelStoreOwner> ownerProvider,
      Provider<I> initialIntentProvider, Provider<I> reconnectIntentProvider) {
    return new SharedObservableFactory<I>(module, ownerProvider, initialIntentProvider, reconnectIntentProvider);
  }

  public static <I extends MviIntent> Observable<I> provideObservable(
      InitialAndReconnectStreamFactory<I> instance, ViewModelStoreOwner owner, I initialIntent, I reconnectIntent) {
    // Argument order must match createStream: owner, initial intent, then reconnect intent.
    return Preconditions.checkNotNullFromProvides(instance.createStream(owner, initialIntent, reconnectIntent));
  }
}
