/*
 * Assembles the ComponentFeedDependencies for a feed fragment from fifteen inputs: the Android
 * application and activity, the fragment, four injection subcomponents, personalization, share
 * data, a deep-link router and builder, the extended player event relay, the feed configuration,
 * an event chain node and the Compose view dependencies. The last input has the type that
 * ComponentFeedBindingFactory produces. get() resolves all fifteen providers and passes them in
 * order through the static provideComponentFeed to the module's provideComponentFeed. The module's
 * result is null-checked and returned without caching.
 */
package com.evtetec.abcnews.extendedplayer.injection;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import com.evtetec.abcnews.application.injection.ActivitySubcomponent;
import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.abcnews.application.injection.ComponentFeedSubcomponent;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.abcnews.component.personalization.repository.PersonalizationComponent;
import com.evtetec.abcnews.extendedplayer.relay.ExtendedPlayerEventRelay;
import com.evtetec.componentfeed.ComponentFeedViewDependencies.ComposeViewDependencies;
import com.evtetec.componentfeed.ComponentFeedDependencies;
import com.evtetec.componentfeed.ComponentFeedFragment;
import com.evtetec.componentfeed.view.ComponentFeedConfiguration;
import com.evtetec.courier.EventChainNode;
import com.evtetec.libdeeplink.execution.DeepLinkRouter;
import com.evtetec.navigation.DeepLinkBuilder;
import com.solrotix.model.toolbar.ShareApplicationData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComponentFeedFactory implements Factory<ComponentFeedDependencies> {
  private final ExtendedPlayerFeedModule module;

  /**
   * Application-wide context, read fresh on each get() like every other provider here.
   */
  private final Provider<Application> applicationProvider;

  /**
   * The hosting activity as an AppCompatActivity. This is distinct from
   * activitySubcomponentProvider, which supplies an ActivitySubcomponent.
   */
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<ComponentFeedFragment> feedProvider;

  private final Provider<AppSubcomponent> appSubcomponentProvider;

  private final Provider<ServiceSubcomponent> serviceProvider;

  private final Provider<ActivitySubcomponent> activitySubcomponentProvider;

  private final Provider<PersonalizationComponent> personalizationProvider;

  private final Provider<ShareApplicationData> shareDataProvider;

  private final Provider<DeepLinkRouter> deepLinkRouterProvider;

  /**
   * Supplies the ExtendedPlayerEventRelay, passed to the module as its tenth argument.
   */
  private final Provider<ExtendedPlayerEventRelay> relayProvider;

  private final Provider<ComponentFeedSubcomponent> componentFeedSubcomponentProvider;

  private final Provider<DeepLinkBuilder> deepLinkBuilderProvider;

  private final Provider<ComponentFeedConfiguration> configurationProvider;

  private final Provider<EventChainNode> eventChainNodeProvider;

  /**
   * Supplies the Compose view dependencies; they are resolved before the module call and passed as
   * its final argument.
   */
  private final Provider<ComposeViewDependencies> composeViewDependenciesProvider;

  public ComponentFeedFactory(ExtendedPlayerFeedModule module,
      Provider<Application> applicationProvider,
      Provider<AppCompatActivity> activityProvider,
      Provider<ComponentFeedFragment> feedProvider,
      Provider<AppSubcomponent> appSubcomponentProvider,
      Provider<ServiceSubcomponent> serviceProvider,
      Provider<ActivitySubcomponent> activitySubcomponentProvider,
      Provider<PersonalizationComponent> personalizationProvider,
      Provider<ShareApplicationData> shareDataProvider,
      Provider<DeepLinkRouter> deepLinkRouterProvider,
      Provider<ExtendedPlayerEventRelay> relayProvider,
      Provider<ComponentFeedSubcomponent> componentFeedSubcomponentProvider,
      Provider<DeepLinkBuilder> deepLinkBuilderProvider,
      Provider<ComponentFeedConfiguration> configurationProvider,
      Provider<EventChainNode> eventChainNodeProvider,
      Provider<ComposeViewDependencies> composeViewDependenciesProvider) {
    // Fields are assigned one to one. No provider is touched until get(), so a failing binding
    // only surfaces when the dependencies are first requested.
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.activityProvider = activityProvider;
    this.feedProvider = feedProvider;
    this.appSubcomponentProvider = appSubcomponentProvider;
    this.serviceProvider = serviceProvider;
    this.activitySubcomponentProvider = activitySubcomponentProvider;
    this.personalizationProvider = personalizationProvider;
    this.shareDataProvider = shareDataProvider;
    this.deepLinkRouterProvider = deepLinkRouterProvider;
    this.relayProvider = relayProvider;
    this.componentFeedSubcomponentProvider = componentFeedSubcomponentProvider;
    this.deepLinkBuilderProvider = deepLinkBuilderProvider;
    this.configurationProvider = configurationProvider;
    this.eventChainNodeProvider = eventChainNodeProvider;
    this.composeViewDependenciesProvider = composeViewDependenciesProvider;
  }

  /**
   * Equivalent to calling the constructor; it adds no validation or caching.
   */
  public static ComponentFeedFactory create(ExtendedPlayerFeedModule module,
      Provider<Application> applicationProvider,
      Provider<AppCompatActivity> activityProvider,
      Provider<ComponentFeedFragment> feedProvider,
      Provider<AppSubcomponent> appSubcomponentProvider,
      Provider<ServiceSubcomponent> serviceProvider,
      Provider<ActivitySubcomponent> activitySubcomponentProvider,
      Provider<PersonalizationComponent> personalizationProvider,
      Provider<ShareApplicationData> shareDataProvider,
      Provider<DeepLinkRouter> deepLinkRouterProvider,
      Provider<ExtendedPlayerEventRelay> relayProvider,
      Provider<ComponentFeedSubcomponent> componentFeedSubcomponentProvider,
      Provider<DeepLinkBuilder> deepLinkBuilderProvider,
      Provider<ComponentFeedConfiguration> configurationProvider,
      Provider<EventChainNode> eventChainNodeProvider,
      Provider<ComposeViewDependencies> composeViewDependenciesProvider) {
    return new ComponentFeedFactory(module, applicationProvider, activityProvider, feedProvider, appSubcomponentProvider, serviceProvider, activitySubcomponentProvider, personalizationProvider, shareDataProvider, deepLinkRouterProvider, relayProvider, componentFeedSubcomponentProvider, deepLinkBuilderProvider, configurationProvider, eventChainNodeProvider, composeViewDependenciesProvider);
  }

  /**
   * Some parameter names differ from the field names (app, service, feedSubcomponent,
   * dependencies), but their positions match the module call one for one.
   */
  public static ComponentFeedDependencies provideComponentFeed(
      ExtendedPlayerFeedModule module, Application application,
      AppCompatActivity activity, ComponentFeedFragment feed, AppSubcomponent app,
      ServiceSubcomponent service, ActivitySubcomponent activitySubcomponent,
      PersonalizationComponent personalization,
      ShareApplicationData shareData, DeepLinkRouter deepLinkRouter,
      ExtendedPlayerEventRelay relay,
      ComponentFeedSubcomponent feedSubcomponent, DeepLinkBuilder deepLinkBuilder,
      ComponentFeedConfiguration configuration, EventChainNode eventChainNode,
      ComposeViewDependencies dependencies) {
    // A null from the module's provideComponentFeed becomes a NullPointerException here instead of
    // an injected null.
    return Preconditions.checkNotNullFromProvides(
        module.provideComponentFeed(application, activity, feed, app, service, activitySubcomponent, personalization, shareData, deepLinkRouter, relay, feedSubcomponent, deepLinkBuilder, configuration, eventChainNode, dependencies));
  }

  @Override
  public ComponentFeedDependencies get() {
    // Fifteen provider reads happen, in the listed order, before the module is called. With no
    // caching, two get() calls cause two module calls and two full sets of provider reads.
    return provideComponentFeed(module, applicationProvider.get(), activityProvider.get(), feedProvider.get(), appSubcomponentProvider.get(), serviceProvider.get(), activitySubcomponentProvider.get(), personalizationProvider.get(), shareDataProvider.get(), deepLinkRouterProvider.get(), relayProvider.get(), componentFeedSubcomponentProvider.get(), deepLinkBuilderProvider.get(), configurationProvider.get(), eventChainNodeProvider.get(), composeViewDependenciesProvider.get());
  }
}
