/*
 * Dagger factory for the default ExtendedPlayerViewState, which
 * ExtendedPlayerViewModelModule.createDefaultViewState builds from three String providers. All
 * three have the same type, so the compiler cannot catch a mix-up. Which provider fills each slot
 * is decided by whoever calls create or the constructor.
 */
package com.evtetec.abcnews.extendedplayer.injection;

import com.evtetec.abcnews.extendedplayer.viewmodel.ExtendedPlayerViewState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelFactory implements Factory<ExtendedPlayerViewState> {
   private final ExtendedPlayerViewModelModule module;

   private final javax.inject.Provider<String> videoIdProvider;

   private final javax.inject.Provider<String> playlistIdProvider;

   private final javax.inject.Provider<String> startTypeProvider;

   /**
    * Constructor parameters use the same videoId, playlistId, startType order. Passing two String
    * providers in swapped positions still compiles and silently swaps the values in the view
    * state.
    */
   public ViewModelFactory(ExtendedPlayerViewModelModule module,
       javax.inject.Provider<String> videoIdProvider,
       javax.inject.Provider<String> playlistIdProvider,
       javax.inject.Provider<String> startTypeProvider) {
     this.module = module;

     this.videoIdProvider = videoIdProvider;

     this.playlistIdProvider = playlistIdProvider;

     this.startTypeProvider = startTypeProvider;
   }

   /**
    * Static creation entry with the constructor's parameter order. It stores the providers without
    * calling them.
    */
   public static ViewModelFactory create(ExtendedPlayerViewModelModule module,
       javax.inject.Provider<String> videoIdProvider,
       javax.inject.Provider<String> playlistIdProvider,
       javax.inject.Provider<String> startTypeProvider) {
     return new ViewModelFactory(module, videoIdProvider, playlistIdProvider, startTypeProvider);
   }

   public static ExtendedPlayerViewState proxyProvideViewModel(ExtendedPlayerViewModelModule instance,
       String videoId, String playlistId, String startType) {
     // A null view state from createDefaultViewState throws NullPointerException here instead of
     // being injected.
     return Preconditions.checkNotNullFromProvides(instance.createDefaultViewState(videoId, playlistId, startType));
   }

   @Override
   public ExtendedPlayerViewState get() {
     // videoId, playlistId and startType must stay in createDefaultViewState's parameter order; they are
     // fetched left to right on each call.
     return proxyProvideViewModel(module, videoIdProvider.get(), playlistIdProvider.get(), startTypeProvider.get());
   }
}
