/*
 * Builds an intent stream from a ViewModelStoreOwner and one intent value through
 * SingleIntentStreamFactory.createStream. get() resolves the owner before the intent and forwards
 * both to the static provideObservable, which throws NullPointerException if the stream is null.
 */
package com.evtetec.dependencyinjection;

import androidx.lifecycle.ViewModelStoreOwner;

import com.evtetec.mvi.MviIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class ScopedObservableFactory<I extends MviIntent>
    implements Factory<Observable<I>> {
  private final SingleIntentStreamFactory<I> module;

  private final Provider<ViewModelStoreOwner> ownerProvider;

  /**
   * Unlike RelayObservableFactory, no LifecycleEventRelay is involved, so the stream depends only
   * on the owner and this intent.
   */
  private final Provider<I> inputProvider;

  public ScopedObservableFactory(SingleIntentStreamFactory<I> module,
      Provider<ViewModelStoreOwner> ownerProvider, Provider<I> inputProvider) {
    this.module = module;
    this.ownerProvider = ownerProvider;
    this.inputProvider = inputProvider;
  }

  @Override
  public Observable<I> get() {
    return provideObservable(module, ownerProvider.get(), inputProvider.get());
  }

  public static <I extends MviIntent> ScopedObservableFactory<I> create(
      SingleIntentStreamFactory<I> module, Provider<ViewModelStoreOwner> ownerProvider,
      Provider<I> inputProvider) {
    return new ScopedObservableFactory<I>(module, ownerProvider, inputProvider);
  }

  public static <I extends MviIntent> Observable<I> provideObservable(
      SingleIntentStreamFactory<I> instance, ViewModelStoreOwner owner, I input) {
    // Owner comes first and intent second, matching createStream's parameters.
    return Preconditions.checkNotNullFromProvides(instance.createStream(owner, input));
  }
}
