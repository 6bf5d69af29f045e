/*
 * Each get() resolves the ExtendedPlayerEventRelay and asks the module for an intent stream built
 * from it. This factory caches nothing, so whether repeated calls share one Observable depends
 * only on epeEventIntents and the relay provider.
 */
package com.evtetec.abcnews.extendedplayer.injection;

import com.evtetec.abcnews.extendedplayer.relay.ExtendedPlayerEventRelay;
import com.evtetec.abcnews.extendedplayer.viewmodel.PlayerIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;

/**
 * Supplies the Observable<PlayerIntent> that ExtendedPlayerModule.epeEventIntents builds from an
 * ExtendedPlayerEventRelay.
 */
public final class ViewModelStreamFactory implements Factory<Observable<PlayerIntent>> {
   private final ExtendedPlayerModule module;

   /**
    * The relay is the only input to the stream and is fetched anew on every get().
    */
   private final javax.inject.Provider<ExtendedPlayerEventRelay> relayProvider;

   public ViewModelStreamFactory(ExtendedPlayerModule module,
       javax.inject.Provider<ExtendedPlayerEventRelay> relayProvider) {
     this.module = module;

     this.relayProvider = relayProvider;
   }

   public static ViewModelStreamFactory create(ExtendedPlayerModule module,
       javax.inject.Provider<ExtendedPlayerEventRelay> relayProvider) {
     return new ViewModelStreamFactory(module, relayProvider);
   }

   public static Observable<PlayerIntent> proxyProvideViewModelStream(ExtendedPlayerModule instance,
       ExtendedPlayerEventRelay relay) {
     // A null Observable from epeEventIntents throws NullPointerException here, so subscribers
     // never receive a null stream from this factory.
     return Preconditions.checkNotNullFromProvides(instance.epeEventIntents(relay));
   }

  @Override
   public Observable<PlayerIntent> get() {
     return proxyProvideViewModelStream(module, relayProvider.get());
   }
}
