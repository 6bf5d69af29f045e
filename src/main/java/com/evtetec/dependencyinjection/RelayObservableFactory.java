/*
 * Builds an intent stream by passing a ViewModelStoreOwner, a LifecycleEventRelay and one intent
 * value to LifecycleStreamFactory.createStream. get() resolves the owner, the relay and the intent
 * in that order and forwards them to the static provideObservable, which throws
 * NullPointerException on a null stream.
 */
package com.evtetec.dependencyinjection;

import androidx.lifecycle.ViewModelStoreOwner;

import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.relay.LifecycleEventRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class RelayObservableFactory<I extends MviIntent>
    implements Factory<Observable<I>> {
  private final LifecycleStreamFactory<I> module;

  private final Provider<ViewModelStoreOwner> ownerProvider;

  private final Provider<LifecycleEventRelay> relayProvider;

  /**
   * Supplies the intent value itself, not a stream. It is the third input to createStream, after
   * the owner and the relay.
   */
  private final Provider<I> inputProvider;

  public RelayObservableFactory(LifecycleStreamFactory<I> module,
      Provider<ViewModelStoreOwner> ownerProvider, Provider<LifecycleEventRelay> relayProvider,
      Provider<I> inputProvider) {
    this.module = module;
    this.ownerProvider = ownerProvider;
    this.relayProvider = relayProvider;
    this.inputProvider = inputProvider;
  }

  @Override
  public Observable<I> get() {
    // All three providers are consulted on every call, so nothing from an earlier get() is reused.
    return provideObservable(module, ownerProvider.get(), relayProvider.get(), inputProvider.get());
  }

  public static <I extends MviIntent> RelayObservableFactory<I> create(
      LifecycleStreamFactory<I> module, Provider<ViewModelStoreOwner> ownerProvider,
      Provider<LifecycleEventRelay> relayProvider, Provider<I> inputProvider) {
    return new RelayObservableFactory<I>(module, ownerProvider, relayProvider, inputProvider);
  }

  public static <I extends MviIntent> Observable<I> provideObservable(
      LifecycleStreamFactory<I> instance, ViewModelStoreOwner owner, LifecycleEventRelay relay,
      I input) {
    // Argument order must match createStream: owner, relay, then intent.
    return Preconditions.checkNotNullFromProvides(instance.createStream(owner, relay, input));
  }
}
