/*
 * Dagger factory for PlayerComponent. It gathers an EventChainNode, a ServiceSubcomponent, a
 * CastComponent and a PlayerComponentBuilder from providers, and
 * ExtendedPlayerModule.provideMediaPlayerSubcomponent combines them. ExtendedPlayerVideoFactory
 * and PlayerRepositoryFactory both take a Provider of the PlayerComponent type this factory
 * implements.
 */
package com.evtetec.abcnews.extendedplayer.injection;

import com.evtetec.abcnews.application.injection.CastComponent;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.abcnews.media.injection.PlayerComponent;
import com.evtetec.courier.EventChainNode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaComponentFactory implements Factory<PlayerComponent> {
   private final ExtendedPlayerModule module;

   private final javax.inject.Provider<EventChainNode> courierProvider;

   private final javax.inject.Provider<ServiceSubcomponent> serviceSubcomponentProvider;

   private final javax.inject.Provider<CastComponent> castSubcomponentProvider;

   /**
    * Supplies PlayerComponent's nested builder type. It is handed to the module as the last
    * argument, after the three collaborators.
    */
   private final javax.inject.Provider<PlayerComponent.PlayerComponentBuilder> builderProvider;

   public MediaComponentFactory(ExtendedPlayerModule module,
       javax.inject.Provider<EventChainNode> courierProvider,
       javax.inject.Provider<ServiceSubcomponent> serviceSubcomponentProvider,
       javax.inject.Provider<CastComponent> castSubcomponentProvider,
       javax.inject.Provider<PlayerComponent.PlayerComponentBuilder> builderProvider) {
     this.module = module;

     this.courierProvider = courierProvider;

     this.serviceSubcomponentProvider = serviceSubcomponentProvider;

     this.castSubcomponentProvider = castSubcomponentProvider;

     this.builderProvider = builderProvider;
   }

   public static MediaComponentFactory create(ExtendedPlayerModule module,
       javax.inject.Provider<EventChainNode> courierProvider,
       javax.inject.Provider<ServiceSubcomponent> serviceSubcomponentProvider,
       javax.inject.Provider<CastComponent> castSubcomponentProvider,
       javax.inject.Provider<PlayerComponent.PlayerComponentBuilder> builderProvider) {
     return new MediaComponentFactory(module, courierProvider, serviceSubcomponentProvider, castSubcomponentProvider, builderProvider);
   }

   public static PlayerComponent proxyProvideMediaComponent(ExtendedPlayerModule instance,
       EventChainNode courier, ServiceSubcomponent serviceSubcomponent, CastComponent castSubcomponent,
       PlayerComponent.PlayerComponentBuilder builder) {
     // A null from provideMediaPlayerSubcomponent becomes a NullPointerException here instead of
     // an injected null.
     return Preconditions.checkNotNullFromProvides(instance.provideMediaPlayerSubcomponent(courier, serviceSubcomponent, castSubcomponent, builder));
   }

  @Override
   public PlayerComponent get() {
     // Every call fetches all four providers in declaration order and calls the module again. No
     // instance is kept on this factory.
     return proxyProvideMediaComponent(module, courierProvider.get(), serviceSubcomponentProvider.get(), castSubcomponentProvider.get(), builderProvider.get());
   }
}
