package com.evtetec.abcnews.extendedplayer.injection;

import com.evtetec.abcnews.extendedplayer.viewmodel.ExtendedPlayerViewState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the default ExtendedPlayerViewState from three Strings through createDefaultViewState.
 */
public final class ViewModelFactory implements Factory<ExtendedPlayerViewState> {
   private final ExtendedPlayerViewModelModule module;

   /**
    * All three providers have the type String, so only their position tells them apart. Swapping
    * two of them still compiles and silently passes the wrong value.
    */
   private final javax.inject.Provider<String> firstStringProvider;

   private final javax.inject.Provider<String> secondStringProvider;

   private final javax.inject.Provider<String> thirdStringProvider;

   public ViewModelFactory(ExtendedPlayerViewModelModule module,
       javax.inject.Provider<String> firstStringProvider,
       javax.inject.Provider<String> secondStringProvider,
       javax.inject.Provider<String> thirdStringProvider) {
     this.module = module;

     this.firstStringProvider = firstStringProvider;

     this.secondStringProvider = secondStringProvider;

     this.thirdStringProvider = thirdStringProvider;
   }

   public static ViewModelFactory create(ExtendedPlayerViewModelModule module,
       javax.inject.Provider<String> firstStringProvider,
       javax.inject.Provider<String> secondStringProvider,
       javax.inject.Provider<String> thirdStringProvider) {
     return new ViewModelFactory(module, firstStringProvider, secondStringProvider, thirdStringProvider);
   }

   public static ExtendedPlayerViewState proxyProvideViewModel(ExtendedPlayerViewModelModule instance,
       String first, String second, String third) {
     return Preconditions.checkNotNullFromProvides(instance.createDefaultViewState(first, second, third));
   }

   @Override
   public ExtendedPlayerViewState get() {
     // first, second and third must stay in createDefaultViewState's parameter order; they are
     // fetched left to right on each call.
     return proxyProvideViewModel(module, firstStringProvider.get(), secondStringProvider.get(), thirdStringProvider.get());
   }
}
