/*
 * Dagger factory that produces PlayerDependencies by asking CourierModule.provideVideoPlayer to
 * combine nine collaborators: the event chain, several application subcomponents, the
 * PlayerComponent, the player repository, the progress cache and the extended-player controls
 * provider. Other factories in this package produce several of these input types:
 * MediaComponentFactory makes PlayerComponent, PlayerRepositoryFactory makes PlayerRepositoryImpl
 * and ExtendedPlayerViewFactory2 makes ExtendedPlayerControlsProvider. Nothing is resolved until
 * get(), which pulls every provider and then calls the module once.
 */
package com.evtetec.abcnews.extendedplayer.injection;

import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.abcnews.application.injection.CastComponent;
import com.evtetec.abcnews.application.injection.NavigationSubcomponent2;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.abcnews.extendedplayer.view.ExtendedPlayerControlsProvider;
import com.evtetec.abcnews.media.injection.PlayerComponent;
import com.evtetec.courier.EventChainNode;
import com.evtetec.media.common.progress.ProgressCache;
import com.evtetec.media.player.creation.repository.PlayerRepositoryImpl;
import com.evtetec.media.video.injection.PlayerDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExtendedPlayerVideoFactory implements Factory<PlayerDependencies> {
   private final CourierModule module;

   private final javax.inject.Provider<EventChainNode> courierProvider;

   /**
    * Named for app config, but typed and passed as AppSubcomponent, the second value handed to
    * provideVideoPlayer.
    */
   private final javax.inject.Provider<AppSubcomponent> appConfigProvider;

   private final javax.inject.Provider<PlayerComponent> mediaProvider;

   /**
    * settingsProvider supplies a ServiceSubcomponent, and servicesProvider below supplies a
    * CastComponent. Go by these declared types when rewiring, not by the names.
    */
   private final javax.inject.Provider<ServiceSubcomponent> settingsProvider;

   private final javax.inject.Provider<CastComponent> servicesProvider;

   /**
    * Supplies NavigationSubcomponent2, the sixth value passed to the module.
    */
   private final javax.inject.Provider<NavigationSubcomponent2> stateProvider;

   private final javax.inject.Provider<PlayerRepositoryImpl> repositoryProvider;

   private final javax.inject.Provider<ProgressCache> progressProvider;

   private final javax.inject.Provider<ExtendedPlayerControlsProvider> viewProvider;

   /**
    * Only stores the module and providers. No provider is called here, so an unavailable
    * dependency only shows up later, when get() runs.
    */
   public ExtendedPlayerVideoFactory(CourierModule module,
       javax.inject.Provider<EventChainNode> courierProvider,
       javax.inject.Provider<AppSubcomponent> appConfigProvider,
       javax.inject.Provider<PlayerComponent> mediaProvider,
       javax.inject.Provider<ServiceSubcomponent> settingsProvider,
       javax.inject.Provider<CastComponent> servicesProvider,
       javax.inject.Provider<NavigationSubcomponent2> stateProvider,
       javax.inject.Provider<PlayerRepositoryImpl> repositoryProvider,
       javax.inject.Provider<ProgressCache> progressProvider,
       javax.inject.Provider<ExtendedPlayerControlsProvider> viewProvider) {
     this.module = module;

     this.courierProvider = courierProvider;

     this.appConfigProvider = appConfigProvider;

     this.mediaProvider = mediaProvider;

     this.settingsProvider = settingsProvider;

     this.servicesProvider = servicesProvider;

     this.stateProvider = stateProvider;

     this.repositoryProvider = repositoryProvider;

     this.progressProvider = progressProvider;

     this.viewProvider = viewProvider;
   }

   /**
    * Static creation entry with the constructor's parameters in the same order. It adds no checks
    * of its own.
    */
   public static ExtendedPlayerVideoFactory create(CourierModule module,
       javax.inject.Provider<EventChainNode> courierProvider,
       javax.inject.Provider<AppSubcomponent> appConfigProvider,
       javax.inject.Provider<PlayerComponent> mediaProvider,
       javax.inject.Provider<ServiceSubcomponent> settingsProvider,
       javax.inject.Provider<CastComponent> servicesProvider,
       javax.inject.Provider<NavigationSubcomponent2> stateProvider,
       javax.inject.Provider<PlayerRepositoryImpl> repositoryProvider,
       javax.inject.Provider<ProgressCache> progressProvider,
       javax.inject.Provider<ExtendedPlayerControlsProvider> viewProvider) {
     return new ExtendedPlayerVideoFactory(module, courierProvider, appConfigProvider, mediaProvider, settingsProvider, servicesProvider, stateProvider, repositoryProvider, progressProvider, viewProvider);
   }

   /**
    * Direct path for callers that already hold the nine values. Each value is forwarded unchanged,
    * in the order of provideVideoPlayer's parameters.
    */
   public static PlayerDependencies proxyProvideVideoComponent(CourierModule instance,
       EventChainNode courier, AppSubcomponent appConfig,
       PlayerComponent media, ServiceSubcomponent settings,
       CastComponent services, NavigationSubcomponent2 state,
       PlayerRepositoryImpl repository, ProgressCache progress,
       ExtendedPlayerControlsProvider view) {
     // If provideVideoPlayer returns null, checkNotNullFromProvides throws NullPointerException
     // rather than letting the null reach an injection site.
     return Preconditions.checkNotNullFromProvides(instance.provideVideoPlayer(courier, appConfig, media, settings, services, state, repository, progress, view));
   }

  @Override
   public PlayerDependencies get() {
     // Each call fetches a value from every provider, left to right in Java argument order, and
     // then calls the module again. Nothing is cached on this factory. If one provider throws, the
     // ones after it are not queried.
     return proxyProvideVideoComponent(module, courierProvider.get(), appConfigProvider.get(), mediaProvider.get(), settingsProvider.get(), servicesProvider.get(), stateProvider.get(), repositoryProvider.get(), progressProvider.get(), viewProvider.get());
   }
}
