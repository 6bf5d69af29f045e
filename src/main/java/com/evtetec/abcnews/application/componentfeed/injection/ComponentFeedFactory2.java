/*
 * Assembles ComponentFeedDependencies by passing seventeen resolved values to
 * ThemedDependencyProvider.createThemedComponentFeed. These are the Application, the
 * AppCompatActivity, the ComponentFeedFragment and five subcomponents (App, Service, Activity,
 * Preferences, ComponentFeed). The rest are a PersonalizationRepository, ShareApplicationData, a
 * DeepLinkRouter, a DeepLinkBuilder, a ComponentFeedConfiguration, a StateBinder,
 * ComponentConfigurationContextDependencies, an EventChainNode and ComposeViewDependencies. Three
 * of these inputs have the result types of ComponentFeedViewFactory2, ComponentFeedActionFactory
 * and ComponentFeedItemFactory. get() resolves every provider and defers to the static
 * provideComponentFeed, and nothing is cached.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import com.evtetec.abcnews.application.injection.ActivitySubcomponent;
import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.abcnews.application.injection.ComponentFeedSubcomponent;
import com.evtetec.abcnews.application.injection.PreferencesSubcomponent;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.abcnews.component.personalization.repository.PersonalizationRepository;
import com.evtetec.componentfeed.ComponentConfigurationContextDependencies;
import com.evtetec.componentfeed.ComponentFeedDependencies;
import com.evtetec.componentfeed.ComponentFeedFragment;
import com.evtetec.componentfeed.ComposeViewDependencies;
import com.evtetec.componentfeed.view.ComponentFeedConfiguration;
import com.evtetec.courier.EventChainNode;
import com.evtetec.libdeeplink.execution.DeepLinkRouter;
import com.evtetec.navigation.DeepLinkBuilder;
import com.evtetec.prism.card.personalization.StateBinder;
import com.solrotix.model.toolbar.ShareApplicationData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ComponentFeedFactory2 implements Factory<ComponentFeedDependencies> {
  private final ThemedDependencyProvider module;

  private final Provider<Application> application;

  private final Provider<AppCompatActivity> activity;

  private final Provider<ComponentFeedFragment> componentFeed;

  private final Provider<AppSubcomponent> appConfig;

  /**
   * Typed as Provider<ServiceSubcomponent>; fills the fifth argument slot of
   * createThemedComponentFeed.
   */
  private final Provider<ServiceSubcomponent> sessionProvider;

  /**
   * Typed as Provider<ActivitySubcomponent>; fills the sixth argument slot, right after the
   * ServiceSubcomponent.
   */
  private final Provider<ActivitySubcomponent> networkProvider;

  private final Provider<PersonalizationRepository> personalizationRepository;

  /**
   * Typed as Provider<PreferencesSubcomponent>; fills the eighth argument slot.
   */
  private final Provider<PreferencesSubcomponent> featureFlags;

  /**
   * Typed as Provider<ComponentFeedSubcomponent>; fills the ninth argument slot, just before
   * ShareApplicationData.
   */
  private final Provider<ComponentFeedSubcomponent> analyticsProvider;

  /**
   * Typed as Provider<ShareApplicationData>; fills the tenth argument slot.
   */
  private final Provider<ShareApplicationData> toolbar;

  private final Provider<DeepLinkRouter> deepLinkExecutor;

  private final Provider<DeepLinkBuilder> navigator;

  /**
   * Typed as Provider<ComponentFeedConfiguration>; fills the thirteenth argument slot.
   */
  private final Provider<ComponentFeedConfiguration> view;

  private final Provider<StateBinder> personalization;

  /**
   * Typed as Provider<ComponentConfigurationContextDependencies>; fills the fifteenth argument
   * slot.
   */
  private final Provider<ComponentConfigurationContextDependencies> action;

  private final Provider<EventChainNode> courier;

  /**
   * Typed as Provider<ComposeViewDependencies>; fills the seventeenth and last argument slot.
   */
  private final Provider<ComposeViewDependencies> item;

  /**
   * The constructor, the fields, create() and both argument lists all keep one order: the module,
   * then seventeen providers. Each of the seventeen types is distinct, so a misplaced argument is
   * a compile error rather than a silent swap.
   */
  public ComponentFeedFactory2(ThemedDependencyProvider module,
      Provider<Application> application,
      Provider<AppCompatActivity> activity, Provider<ComponentFeedFragment> componentFeed,
      Provider<AppSubcomponent> appConfig, Provider<ServiceSubcomponent> sessionProvider,
      Provider<ActivitySubcomponent> networkProvider,
      Provider<PersonalizationRepository> personalizationRepository,
      Provider<PreferencesSubcomponent> featureFlags, Provider<ComponentFeedSubcomponent> analyticsProvider,
      Provider<ShareApplicationData> toolbar, Provider<DeepLinkRouter> deepLinkExecutor,
      Provider<DeepLinkBuilder> navigator, Provider<ComponentFeedConfiguration> view, Provider<StateBinder> personalization,
      Provider<ComponentConfigurationContextDependencies> action, Provider<EventChainNode> courier,
      Provider<ComposeViewDependencies> item) {
    this.module = module;
    this.application = application;
    this.activity = activity;
    this.componentFeed = componentFeed;
    this.appConfig = appConfig;
    this.sessionProvider = sessionProvider;
    this.networkProvider = networkProvider;
    this.personalizationRepository = personalizationRepository;
    this.featureFlags = featureFlags;
    this.analyticsProvider = analyticsProvider;
    this.toolbar = toolbar;
    this.deepLinkExecutor = deepLinkExecutor;
    this.navigator = navigator;
    this.view = view;
    this.personalization = personalization;
    this.action = action;
    this.courier = courier;
    this.item = item;
  }

  public static ComponentFeedFactory2 create(ThemedDependencyProvider module,
      Provider<Application> application,
      Provider<AppCompatActivity> activity, Provider<ComponentFeedFragment> componentFeed,
      Provider<AppSubcomponent> appConfig, Provider<ServiceSubcomponent> sessionProvider,
      Provider<ActivitySubcomponent> networkProvider,
      Provider<PersonalizationRepository> personalizationRepository,
      Provider<PreferencesSubcomponent> featureFlags, Provider<ComponentFeedSubcomponent> analyticsProvider,
      Provider<ShareApplicationData> toolbar, Provider<DeepLinkRouter> deepLinkExecutor,
      Provider<DeepLinkBuilder> navigator, Provider<ComponentFeedConfiguration> view, Provider<StateBinder> personalization,
      Provider<ComponentConfigurationContextDependencies> action, Provider<EventChainNode> courier,
      Provider<ComposeViewDependencies> item) {
    return new ComponentFeedFactory2(module, application, activity, componentFeed, appConfig,
        sessionProvider, networkProvider, personalizationRepository, featureFlags, analyticsProvider,
        toolbar, deepLinkExecutor, navigator, view, personalization, action, courier, item);
  }

  public static ComponentFeedDependencies provideComponentFeed(ThemedDependencyProvider module,
      Application application, AppCompatActivity activity, ComponentFeedFragment componentFeed,
      AppSubcomponent appConfig, ServiceSubcomponent sessionProvider,
      ActivitySubcomponent networkProvider,
      PersonalizationRepository personalizationRepository,
      PreferencesSubcomponent featureFlags, ComponentFeedSubcomponent analyticsProvider,
      ShareApplicationData toolbar, DeepLinkRouter deepLinkExecutor, DeepLinkBuilder navigator,
      ComponentFeedConfiguration view, StateBinder personalization,
      ComponentConfigurationContextDependencies action, EventChainNode courier,
      ComposeViewDependencies item) {
    // The seventeen values reach the module in the same order they arrived. A null from
    // createThemedComponentFeed becomes a NullPointerException here, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(module.createThemedComponentFeed(application, activity, componentFeed, appConfig, sessionProvider, networkProvider, personalizationRepository, featureFlags, analyticsProvider, toolbar, deepLinkExecutor, navigator, view, personalization, action, courier, item));
  }

  @Override
  public ComponentFeedDependencies get() {
    // On every call, all seventeen providers are resolved left to right, from application to item.
    // If a provider throws, the later providers are not read and the module is never called.
    return provideComponentFeed(module, application.get(), activity.get(), componentFeed.get(), appConfig.get(), sessionProvider.get(), networkProvider.get(), personalizationRepository.get(), featureFlags.get(), analyticsProvider.get(), toolbar.get(), deepLinkExecutor.get(), navigator.get(), view.get(), personalization.get(), action.get(), courier.get(), item.get());
  }
}
