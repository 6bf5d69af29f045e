package com.evtetec.dependencyinjection;

import androidx.lifecycle.ViewModelStoreOwner;

import com.evtetec.mvi.MviIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

/**
 * Builds a stream from the module out of a ViewModelStoreOwner and two intents. createStream
 * decides which role each intent plays.
 */
public final class SharedObservableFactory<I extends MviIntent>
    implements Factory<Observable<I>> {
  private final InitialAndReconnectStreamFactory<I> module;

  private final Provider<ViewModelStoreOwner> ownerProvider;

  private final Provider<I> firstProvider;

  private final Provider<I> secondProvider;

  public SharedObservableFactory(InitialAndReconnectStreamFactory<I> module,
      Provider<ViewModelStoreOwner> ownerProvider, Provider<I> firstProvider, Provider<I> secondProvider) {
    this.module = module;
    this.ownerProvider = ownerProvider;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public Observable<I> get() {
    // The owner, first and second providers are called in that order on every get(). The two
    // intent providers are separate, so the two intents can differ.
    return provideObservable(module, ownerProvider.get(), firstProvider.get(),
        secondProvider.get());
  }

  public static <I extends MviIntent> SharedObservableFactory<I> create(
      InitialAndReconnectStreamFactory<I> module, Provider<ViewModelStoreOwner> ownerProvider,
      Provider<I> firstProvider, Provider<I> secondProvider) {
    return new SharedObservableFactory<I>(module, ownerProvider, firstProvider, secondProvider);
  }

  public static <I extends MviIntent> Observable<I> provideObservable(
      InitialAndReconnectStreamFactory<I> instance, ViewModelStoreOwner owner, I first, I second) {
    return Preconditions.checkNotNullFromProvides(instance.createStream(owner, first, second));
  }
}
